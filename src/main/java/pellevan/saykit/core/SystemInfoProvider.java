/*
 * Supplies the platform SystemInfo; DeviceNameProvider reads device details from it.
 */
package pellevan.saykit.core;

import pellevan.shared.platform.SystemInfo;

public interface SystemInfoProvider {
    SystemInfo getSystemInfo();
}
