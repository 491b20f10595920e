/*
 * Groups the analytics tracker, logger, crash reporter and Android Context that a reporter needs.
 */
package pellevan.saykit.core;

import android.content.Context;

public interface ReporterComponents {
   EventReporter getAnalyticsTracker();

   SdkLogger getLogger();

   CrashReporter getCrashReporter();

   Context getContext();
}
