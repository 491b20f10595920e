package pellevan.saykit.core;

import android.content.Context;

/**
 * Supplies an Android Context.
 */
public interface ContextSource {
    public Context getContext();
}
