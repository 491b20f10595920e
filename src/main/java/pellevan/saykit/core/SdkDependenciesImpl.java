/*
 * Serves SdkDependencies from the ServiceLocator's lazies. The constructor only keeps the Lazy
 * holders, and each getter reads its holder's value when called, so a component is built on a
 * getter's first use, not when this object is made. Each getter casts the untyped value to the
 * type it promises.
 */
package pellevan.saykit.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;

final class SdkDependenciesImpl implements SdkDependencies {

    /**
     * Set in the field initializer, before the constructor body runs; the order does not matter,
     * since no value is read until a getter is called.
     */
    private final Lazy contextHolder = ServiceLocator.getApplication();

    private final Lazy directoryHolder;

    private final Lazy preferencesHolder;

    private final Lazy eventReporterHolder;

    private final Lazy loggerHolder;

    private final Lazy crashReporterHolder;

    public SdkDependenciesImpl() {
        this.eventReporterHolder = ServiceLocator.getEventReporter();
        this.crashReporterHolder = ServiceLocator.getCrashReporter();
        this.loggerHolder = ServiceLocator.getSdkLogger();
        this.preferencesHolder = ServiceLocator.getSharedPreferences();
        this.directoryHolder = ServiceLocator.getSayKitDirectory();
    }

    @Override
    public Context getContext() {
        // The Application is handed out as the Context.
        return (Application) this.contextHolder.getValue();
    }

    @Override
    public EventReporter getEventReporter() {
        return (EventReporter) this.eventReporterHolder.getValue();
    }

    @Override
    public SdkLogger getLogger() {
        return (SdkLogger) this.loggerHolder.getValue();
    }

    @Override
    public CrashReporter getCrashReporter() {
        return (CrashReporter) this.crashReporterHolder.getValue();
    }

    @Override
    public SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferencesHolder.getValue();
    }

    @Override
    public SayKitDirectory getDirectory() {
        return (SayKitDirectory) this.directoryHolder.getValue();
    }
}
