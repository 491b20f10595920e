/*
 * Returns the Application held by ServiceLocator and throws UninitializedPropertyAccessException
 * when none has been set.
 */
package pellevan.saykit.core

import android.app.Application
import kotlin.UninitializedPropertyAccessException

object ApplicationProviderLambda : () -> Application {
    override fun invoke(): Application {
        return ServiceLocator.applicationOrNull
            ?: throw UninitializedPropertyAccessException("lateinit property application has not been initialized")
    }
}
