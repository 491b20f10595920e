/*
 * Dependencies that SessionIdProvider needs: a crash reporter, a clock, an id generator and the
 * storage that receives each new session id.
 */
package pellevan.saykit.core;

import pellevan.shared.common.IdGenerator;
import pellevan.shared.platform.CurrentDuration;

public interface SessionDependencies {
   CrashReporter getCrashReporter();

   CurrentDuration getCurrentDuration();

   IdGenerator getIdGenerator();

   SessionInfo getStorage();
}
