package pellevan.saykit.core;

import kotlin.time.Duration;

import pellevan.shared.platform.CurrentDuration;

public final class PlayingTimeTracker implements PlayingTimeDependencies {
   private final PlayingTimeDependencies delegate;
   private boolean enabled;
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

   /**
    * Adds elapsed time only when the clock has moved into another whole second, so calls within
    * one second add nothing yet.
    */
   private final void updatePlayingTime() {
      if (this.enabled) {
         long now = this.getCurrentDuration().getValue_UwyO8pc();
         if (Duration.getInWholeSeconds_impl(this.lastSampledTime) != Duration.getInWholeSeconds_impl(now)) {
            // The part of a second already passed stays counted, because lastSampledTime jumps to
            // now.
            this.playingTime = Duration.plus_LRDsOJo(this.playingTime, Duration.minus_LRDsOJo(now, this.lastSampledTime));
            this.getLogger().debug("[PlayingTime] time=" + Duration.toString_impl(this.playingTime));
            this.lastSampledTime = now;
            this.getPlayingTimeStore().getClass();
            // Persisted in whole seconds
            PrefsStorage.INSTANCE.setInt("SAYKIT_PLAYING_TIME", (int) Duration.getInWholeSeconds_impl(this.playingTime));
         }
      }
   }

   public final synchronized long getPlayingTime() {
      this.updatePlayingTime();
      return this.playingTime;
   }

   /**
    * Repeated calls with the same value do nothing.
    */
   public final synchronized void setEnabled(boolean isEnabled) {
      if (isEnabled != this.enabled) {
         this.getLogger().debug("[PlayingTime] enabled=" + isEnabled);
         if (isEnabled) {
            // Enabling restarts sampling, so time spent disabled never counts.
            this.lastSampledTime = this.getCurrentDuration().getValue_UwyO8pc();
         } else {
            // Disabling first adds the time up to now, while enabled is still true.
            this.updatePlayingTime();
         }

         this.enabled = isEnabled;
      }

   }

   PlayingTimeTracker(PlayingTimeDependencies delegate) {
      this.delegate = delegate;
      this.getPlayingTimeStore().getClass();
      this.playingTime = SayKitUtils.getPlayingTime();
      // Starts sampling now; nothing accrues until setEnabled(true) is called.
      this.lastSampledTime = this.getCurrentDuration().getValue_UwyO8pc();
      this.getLogger().debug("[PlayingTime] enabled=" + this.enabled + ", time=" + Duration.toString_impl(this.playingTime));
   }
}
