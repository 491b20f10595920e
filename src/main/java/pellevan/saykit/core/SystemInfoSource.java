/*
 * Supplies the platform SystemInfo through the same single method as SystemInfoProvider.
 */
package pellevan.saykit.core;

import pellevan.shared.platform.SystemInfo;

public interface SystemInfoSource {
    SystemInfo getSystemInfo();
}
