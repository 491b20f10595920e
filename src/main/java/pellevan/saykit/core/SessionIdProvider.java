/*
 * Hands out the current session id and starts a new one whenever more than two minutes have passed
 * since the previous call. Each new id is a generated string of length 16; it is also set as the
 * Crashlytics session key and written to storage, which must be a StoredSessionInfo. The gap is
 * measured between calls, not from the start of the session, so calls spaced less than two minutes
 * apart keep one session alive with no limit.
 */
package pellevan.saykit.core;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import pellevan.shared.common.IdGenerator;
import pellevan.shared.platform.CurrentDuration;

public final class SessionIdProvider implements SessionDependencies {
   private final SessionDependencies delegate;
   private long lastElapsed;
   private String sessionId;

   @Override
   public final CrashReporter getCrashReporter() {
      return this.delegate.getCrashReporter();
   }

   @Override
   public final CurrentDuration getCurrentDuration() {
      return this.delegate.getCurrentDuration();
   }

   @Override
   public final IdGenerator getIdGenerator() {
      return this.delegate.getIdGenerator();
   }

   @Override
   public final SessionInfo getStorage() {
      return this.delegate.getStorage();
   }

   public final synchronized String getSessionId() {
      long now = this.getCurrentDuration().getValue_UwyO8pc();
      long delta = DurationInterop.minus(now, this.lastElapsed);
      // The clock is sampled on every call, so each call restarts the two-minute window, whether
      // or not a new session begins.
      this.lastElapsed = now;
      // A new session starts when more than two minutes passed since the previous call
      if (DurationInterop.compare(delta, DurationKt.toDuration(2, DurationUnit.MINUTES)) > 0) {
         // Example: lastElapsed starts at zero, so a first call when the clock reads 90 s keeps
         // the empty id, while a first call at 150 s creates the first id.
         String newSessionId = this.getIdGenerator().generate(16);
         this.getCrashReporter().setCustomKey("session", newSessionId);
         ((StoredSessionInfo) this.getStorage()).setValue(newSessionId);
         this.sessionId = newSessionId;
      }

      return this.sessionId;
   }

   SessionIdProvider(SessionDependencies delegate) {
      this.delegate = delegate;
      this.lastElapsed = DurationInterop.zero();
      // The id stays empty until the first session starts, and callers can receive that empty
      // value.
      this.sessionId = "";
   }
}
