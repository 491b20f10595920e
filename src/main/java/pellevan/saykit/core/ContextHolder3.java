package pellevan.saykit.core;

import android.content.Context;

/**
 * Supplies an Android Context to the implementing component.
 */
public interface ContextHolder3 {
    Context getContext();
}
