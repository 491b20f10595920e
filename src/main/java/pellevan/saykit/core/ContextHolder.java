/*
 * Single-method interface for anything that can supply an Android Context.
 */
package pellevan.saykit.core;

import android.content.Context;

public interface ContextHolder {
   Context getContext();
}
