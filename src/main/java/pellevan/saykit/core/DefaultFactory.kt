/*
 * Creates a new LazyPreferencesHolder on each call, with ServiceLocator as the receiver scope.
 */
package pellevan.saykit.core

internal object DefaultFactory : () -> LazyPreferencesHolder {

    override fun invoke(): LazyPreferencesHolder = with(ServiceLocator) {
        LazyPreferencesHolder()
    }
}
