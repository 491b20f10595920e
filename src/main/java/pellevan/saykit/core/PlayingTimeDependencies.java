/*
 * Dependencies that PlayingTimeTracker needs: a logger, the playing-time store and a clock that
 * gives the current duration.
 */
package pellevan.saykit.core;

import pellevan.shared.platform.CurrentDuration;

public interface PlayingTimeDependencies {
   SdkLogger getLogger();

   SayKitUtils getPlayingTimeStore();

   CurrentDuration getCurrentDuration();
}
