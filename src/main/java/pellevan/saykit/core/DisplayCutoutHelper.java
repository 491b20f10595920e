/*
 * Lets the window lay out into the display cutout: API 30 and later use ALWAYS, API 28 and 29 use
 * SHORT_EDGES, and older versions, which have no such attribute, are left unchanged.
 */
package pellevan.saykit.core;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public abstract class DisplayCutoutHelper {
    public static final void enableCutout(Window window) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        } else if (Build.VERSION.SDK_INT >= 28) {
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
