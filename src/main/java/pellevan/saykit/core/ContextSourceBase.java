package pellevan.saykit.core;

import android.content.Context;

/**
 * Gives the Context that the install referrer client is built on.
 */
public interface ContextSourceBase {
    Context getContext();
}
