/*
 * Gson TypeToken that captures the nullable IapVerifyResult type for generic deserialization.
 */
package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

class IapVerifyResultTypeToken : TypeToken<IapVerifyResult?>() {
}
