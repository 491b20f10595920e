/*
 * Builds a Gson instance with custom adapters for BooleanFlag, SayKitLanguage and DurationHolder
 * values. Each call returns a new instance.
 */
package pellevan.saykit.core

import com.google.gson.GsonBuilder
import pellevan.saykit.SayKitLanguage

internal object GsonLambda : () -> Any {
    override fun invoke(): Any {
        val gsonBuilder = GsonBuilder()
        val booleanFlagJsonAdapter = BooleanFlagJsonAdapter()
        val saykitLanguageJsonAdapter = SayKitLanguageJsonAdapter()
        val durationJsonAdapter = DurationJsonAdapter()
        gsonBuilder.registerTypeAdapter(BooleanFlag::class.java, booleanFlagJsonAdapter)
        gsonBuilder.registerTypeAdapter(SayKitLanguage::class.java, saykitLanguageJsonAdapter)
        gsonBuilder.registerTypeAdapter(DurationHolder::class.java, durationJsonAdapter)
        // The adapters are registered before create(), because a built Gson does not pick up later
        // builder changes.
        return gsonBuilder.create()
    }
}
