/*
 * Reads the device's manufacturer, model and OS once, at construction, from the wrapped SystemInfo
 * source, and keeps them as fixed strings.
 */
package pellevan.saykit.core;

import kotlin.text.StringsKt;

import pellevan.shared.platform.SystemInfo;

public final class DeviceNameProvider implements SystemInfoProvider {
    private final String deviceName;

    private final String deviceOs;

    private final SystemInfoProvider source;

    DeviceNameProvider(SystemInfoProvider systemInfoProvider) {
        // The source must be assigned first, because getSystemInfo on the next line reads it.
        this.source = systemInfoProvider;
        SystemInfo.Device device = getSystemInfo().getDevice();
        // Manufacturer and model are joined with a space and the ends are trimmed. For example,
        // manufacturer "" and model "X1" give " X1", which becomes "X1".
        this.deviceName = StringsKt.trim(device.getManufacturer() + " " + device.getModel()).toString();
        this.deviceOs = device.getOs();
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final String getDeviceOs() {
        return this.deviceOs;
    }

    @Override
    public SystemInfo getSystemInfo() {
        return this.source.getSystemInfo();
    }
}
