package pellevan.saykit.core;

import android.content.Context;

/**
 * Lets components reach the Android Context through a delegate.
 */
public interface ContextSource {
    Context getContext();
}
