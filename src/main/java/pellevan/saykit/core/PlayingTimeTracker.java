/*
 * Accumulates how long the tracker has been enabled. It starts from a total restored through
 * SayKitUtils and persists the running total in whole seconds under SAYKIT_PLAYING_TIME.
 * setEnabled opens and closes timing windows, and getPlayingTime samples the clock so the total
 * grows only while enabled. Both public methods are synchronized on the tracker, so after
 * construction the three time fields change only under that lock.
 */
package pellevan.saykit.core;

import kotlin.time.Duration;

import pellevan.shared.platform.CurrentDuration;

public final class PlayingTimeTracker implements PlayingTimeDependencies {
   private final PlayingTimeDependencies delegate;
   private boolean enabled;
   /**
    * Clock reading at which time was last added to playingTime; it is only meaningful while the
    * tracker is enabled.
    */
   private long lastSampledTime;
   private long playingTime;

   @Override
   public final SdkLogger getLogger() {
      return this.delegate.getLogger();
   }

   @Override
   public final SayKitUtils getPlayingTimeStore() {
      return this.delegate.getPlayingTimeStore();
   }

   @Override
   public final CurrentDuration getCurrentDuration() {
      return this.delegate.getCurrentDuration();
   }

   private final void updatePlayingTime() {
      if (this.enabled) {
         long now = this.getCurrentDuration().getValue_UwyO8pc();
         // Time is added only once the clock has crossed a whole-second boundary since the last
         // sample. With lastSampledTime at 5.2 s, a call at 5.9 s adds nothing, and a call at 6.1
         // s adds 0.9 s and moves the sample to 6.1 s.
         if (DurationInterop.inWholeSeconds(this.lastSampledTime) != DurationInterop.inWholeSeconds(now)) {
            this.playingTime = DurationInterop.plus(this.playingTime, DurationInterop.minus(now, this.lastSampledTime));
            this.getLogger().debug("[PlayingTime] time=" + DurationInterop.format(this.playingTime));
            this.lastSampledTime = now;
                  // Persisted in whole seconds
            PreferenceStore.INSTANCE.putInt("SAYKIT_PLAYING_TIME", (int) DurationInterop.inWholeSeconds(this.playingTime));
         }
      }
   }

   public final synchronized Duration getPlayingTime() {
      this.updatePlayingTime();
      return DurationInterop.boxed(this.playingTime);
   }

   public final synchronized void setEnabled(boolean isEnabled) {
      if (isEnabled != this.enabled) {
         this.getLogger().debug("[PlayingTime] enabled=" + isEnabled);
         if (isEnabled) {
            // Enabling only restarts the window at the current time; nothing is added for the
            // stretch spent disabled.
            this.lastSampledTime = this.getCurrentDuration().getValue_UwyO8pc();
         } else {
            // Disabling first adds the time up to now, while enabled is still true, then the part
            // of a second that the update leaves until the next whole second.
            this.updatePlayingTime();
            // Example: sampled at 7.2 s and disabled at 7.6 s, the update adds nothing and this
            // line adds 0.4 s. This extra part is not written to PreferenceStore until a later
            // update.
            this.playingTime = DurationInterop.plus(this.playingTime, DurationInterop.minus(this.getCurrentDuration().getValue_UwyO8pc(), this.lastSampledTime));
         }

         this.enabled = isEnabled;
      }

   }

   PlayingTimeTracker(PlayingTimeDependencies delegate) {
      this.delegate = delegate;
      // Starts from the stored total; enabled defaults to false, so no time counts until
      // setEnabled(true) is called.
      this.playingTime = SayKitUtils.getPlayingTime();
      // Set here as well, though setEnabled(true) resets it before any counting begins.
      this.lastSampledTime = this.getCurrentDuration().getValue_UwyO8pc();
      this.getLogger().debug("[PlayingTime] enabled=" + this.enabled + ", time=" + DurationInterop.format(this.playingTime));
   }
}
