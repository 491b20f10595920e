/*
 * Supplies an Android Context; ContextBoundFactory hands one to each new ContextConsentInfo.
 */
package pellevan.saykit.core;

import android.content.Context;

public interface AppContextProvider {
    Context getContext();
}
