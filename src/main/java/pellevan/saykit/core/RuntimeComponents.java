/*
 * Bundle of runtime services, from settings, app info and the clock to session, playing time,
 * advertising and device ids; PingUrlBuilder implements it by forwarding each getter to a
 * delegate.
 */
package pellevan.saykit.core;

import pellevan.shared.common.AppInfo;
import pellevan.shared.platform.CurrentDuration;

public interface RuntimeComponents {
   SettingsStub getSettings2();

   RuntimeInfoHolder getRuntimeInfo();

   AppInfo getAppInfo();

   CurrentDuration getCurrentDuration();

   SessionStub getSession();

   PlayingTimeTracker getPlayingTime();

   AdIdStub getAdvertising();

   EmptyState getDeviceIds();
}
