/*
 * Exposes a Gson instance through a single getter.
 */
package pellevan.saykit.core;

import com.google.gson.Gson;

public interface JsonProvider {
    Gson getGson();
}
