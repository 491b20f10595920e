/*
 * Turns the RAM figures from a SystemInfo into whole megabytes.
 */
package pellevan.saykit.core;

import pellevan.shared.platform.SystemInfo;

public final class RamInfo implements SystemInfoSource {
    private final SystemInfoSource provider;

    public final int getFreeMemoryMb() {
        // Asks for fresh RAM figures on each call. It divides by 1048576 (1024 × 1024) and
        // truncates, so 3,000,000 gives 2.
        return (int) (this.provider.getSystemInfo().calculateRam().getFree() / 1048576);
    }

    public final int getTotalMemoryMb() {
        return (int) (this.provider.getSystemInfo().calculateRam().getTotal() / 1048576);
    }

    RamInfo(SystemInfoSource provider) {
        this.provider = provider;
    }

    @Override
    public final SystemInfo getSystemInfo() {
        return this.provider.getSystemInfo();
    }
}
