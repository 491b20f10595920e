/*
 * Supplies an AppInfo; AppInfoFactory passes such a provider into AppInfoWrapper.
 */
package pellevan.saykit.core;

import pellevan.shared.common.AppInfo;

public interface AppInfoProvider {
    AppInfo getAppInfo();
}
