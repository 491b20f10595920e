package pellevan.saykit.core;

import android.content.Context;

/**
 * Supplies an Android Context.
 * Lets components reach the Android Context through a delegate.
 */
public interface ContextSource {
    public Context getContext();
}
