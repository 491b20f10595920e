/*
 * Supplies the Android Context that EventSender builds its endpoint with.
 */
package pellevan.saykit.core;

import android.content.Context;

public interface EventSenderContext {
    Context getContext();
}
