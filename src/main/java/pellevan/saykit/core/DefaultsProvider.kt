package pellevan.saykit.core

object DefaultsProvider : () -> Any? {

    override fun invoke(): Any {
        // Delegates to PremiumManager.isAutoBannerAllowed on each call; nothing is cached here.
        return PremiumManager.isAutoBannerAllowed()
    }
}
