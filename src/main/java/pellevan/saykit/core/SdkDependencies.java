/*
 * Declares the getters through which SDK code obtains an event reporter, logger, directory,
 * preferences, Android Context and crash reporter.
 */
package pellevan.saykit.core;

import android.content.Context;
import android.content.SharedPreferences;

public interface SdkDependencies {
    EventReporter getEventReporter();
    SdkLogger getLogger();
    SayKitDirectory getDirectory();
    SharedPreferences getPreferences();
    Context getContext();
    CrashReporter getCrashReporter();
}
