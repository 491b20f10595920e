package pellevan.shared.platform;

import android.content.Context;

/**
 * Reads the advertising id through Play services' AdvertisingIdClient. The app brings that
 * library (the ad networks need it), so it is looked up by name and stays optional here.
 */
public final class AdvertisingClient {
    private final Dependencies dependencies;

    public AdvertisingClient(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Null where the library or Play services are missing. It blocks on Play services, so it must
     * not run on the main thread.
     */
    public String getAdvertisingId() {
        // A missing class or method ends here as a ReflectiveOperationException. Exceptions thrown
        // inside getAdvertisingIdInfo arrive wrapped in InvocationTargetException, which is also
        // caught.
        try {
            Object info = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                    .getMethod("getAdvertisingIdInfo", Context.class)
                    .invoke(null, this.dependencies.getContext());
            // getId is called by reflection as well. If the id itself is null, null is returned.
            return (String) info.getClass().getMethod("getId").invoke(info);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public interface Dependencies {
        Context getContext();
    }
}
