package pellevan.saykit.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;

/**
 * Gives access to the SDK's shared services; each one is looked up through the locator on first
 * use, so building this object creates none of them.
 */
final class ServiceLocator2 implements SdkDependencies {

    private final Lazy contextHolder = ServiceLocator.getApplication();

    private final Lazy eventsHolder;

    private final Lazy preferencesHolder;

    private final Lazy sessionHolder;

    private final Lazy storeHolder;

    private final Lazy trackerHolder;

    public ServiceLocator2() {
        // Reads the locator instance so that its class is initialized before the lazy fields are
        // set up.
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // The field names do not match their contents: this holds the event reporter.
        this.sessionHolder = ServiceLocator.getEventReporter();
        // Holds the crash reporter.
        this.trackerHolder = ServiceLocator.getCrashReporter();
        // Holds the logger.
        this.storeHolder = ServiceLocator.getSdkLogger();
        // Holds the preferences.
        this.preferencesHolder = ServiceLocator.getSharedPreferences();
        // Holds the SayKit directory.
        this.eventsHolder = ServiceLocator.getSayKitDirectory();
    }

    @Override
    public Context getContext() {
        // The context is the Application itself, so it can be held without holding an Activity.
        return (Application) this.contextHolder.getValue();
    }

    @Override
    public EventReporter getEventReporter() {
        return (EventReporter) this.sessionHolder.getValue();
    }

    @Override
    public SdkLogger getLogger() {
        return (SdkLogger) this.storeHolder.getValue();
    }

    @Override
    public CrashReporter getCrashReporter() {
        return (CrashReporter) this.trackerHolder.getValue();
    }

    @Override
    public SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferencesHolder.getValue();
    }

    @Override
    public SayKitDirectory getDirectory() {
        return (SayKitDirectory) this.eventsHolder.getValue();
    }
}
