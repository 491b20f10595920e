package pellevan.saykit;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.pm.ProviderInfo;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pellevan.saykit.core.ActivityBinder;
import pellevan.saykit.core.ServiceLocator;

/** Android starts the library through the manifest's provider; the game then attaches its activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void providerStartsTheLocatorAndTheActivityIsBound() {
        // As Android does: the manifest's declaration, attached to the Application (Robolectric's
        // own setup would hand the provider a ContextImpl).
        Application app = RuntimeEnvironment.getApplication();
        // The authority must match the provider declared in the merged manifest, or this lookup
        // finds nothing.
        ProviderInfo info = app.getPackageManager().resolveContentProvider("pellevan.saykit.provider", 0);
        Robolectric.buildContentProvider(SayKitContentProvider.class).get().attachInfo(app, info);
        // attachInfo calls the provider's onCreate, and that is what hands the Application to the
        // locator.
        assertSame(app, ServiceLocator.getApplication().getValue());

        // setup() drives the activity through create, start and resume before the game attaches
        // it.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        SayKit.attachActivity(activity);

        assertSame(activity, ActivityBinder.getCurrentActivity());
        // The counter registered at start has seen the activity start.
        assertFalse(ServiceLocator.INSTANCE.getActivityCounter().getValue().isIdle());
    }
}
