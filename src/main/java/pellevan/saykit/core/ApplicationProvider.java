/*
 * Supplies the Android Application, used here to register lifecycle callbacks.
 */
package pellevan.saykit.core;

import android.app.Application;

public interface ApplicationProvider {
    Application getApplication();
}
