/*
 * Public way to build a DeviceNameProvider, whose constructor is package-private.
 */
package pellevan.saykit.core;

public abstract class DeviceNameProviderFactory {
    public static final DeviceNameProvider create(SystemInfoProvider systemInfoProvider) {
        return new DeviceNameProvider(systemInfoProvider);
    }
}
