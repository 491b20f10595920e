/*
 * Declares the same getContext method as ContextHolder but is a separate, unrelated type.
 */
package pellevan.saykit.core;

import android.content.Context;

public interface ContextProvider {
   Context getContext();
}
