/*
 * Reports the device's make, model and OS release from Build, its free and total memory from
 * ActivityManager, and its screen density from the context's display metrics. Each call builds new
 * value objects. The device values come from constants, while memory and density are read again
 * each time. JsonManager hands these objects to Gson, so their field names become the JSON keys.
 */
package pellevan.shared.platform;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * The device, its memory and its screen; memory and screen are measured on each call.
 */
public final class SystemInfo {
    private final Dependencies dependencies;

    public SystemInfo(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    public Device getDevice() {
        // os reads like "Android 13": the platform name, then Build.VERSION.RELEASE.
        return new Device(Build.MANUFACTURER, Build.MODEL, "Android " + Build.VERSION.RELEASE);
    }

    public Ram calculateRam() {
        ActivityManager activityManager = (ActivityManager) this.dependencies.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place, and availMem and totalMem are in bytes.
        activityManager.getMemoryInfo(memoryInfo);
        return new Ram(memoryInfo.availMem, memoryInfo.totalMem);
    }

    public Screen calculateScreen() {
        // densityDpi is the density bucket, e.g. 320 for xhdpi, not the panel's measured pixels
        // per inch.
        return new Screen(this.dependencies.getContext().getResources().getDisplayMetrics().densityDpi);
    }

    public static final class Device {
        /**
         * Gson writes these private fields under their own names, so renaming one changes the JSON
         * that JsonManager produces.
         */
        private final String manufacturer;

        private final String model;

        private final String os;

        Device(String manufacturer, String model, String os) {
            this.manufacturer = manufacturer;
            this.model = model;
            this.os = os;
        }

        public String getManufacturer() {
            return this.manufacturer;
        }

        public String getModel() {
            return this.model;
        }

        public String getOs() {
            return this.os;
        }
    }

    /**
     * Bytes.
     */
    public static final class Ram {
        /**
         * Named free but filled from availMem, the memory the system reports as available.
         */
        private final long free;

        private final long total;

        Ram(long free, long total) {
            this.free = free;
            this.total = total;
        }

        public long getFree() {
            return this.free;
        }

        public long getTotal() {
            return this.total;
        }
    }

    public static final class Screen {
        private final int dpi;

        Screen(int dpi) {
            this.dpi = dpi;
        }

        public int getDpi() {
            return this.dpi;
        }
    }

    public interface Dependencies {
        Context getContext();
    }
}
