/*
 * Supplies an Android Context. CatalogueFacade both implements this and wraps another instance,
 * forwarding getContext to it.
 */
package pellevan.saykit.core;

import android.content.Context;

public interface AdContextProvider {
    Context getContext();
}
