package pellevan.saykit.core

/**
 * The rate request. This build has no in-app review service, so rating opens the app's page in
 * the store.
 */
class Preferences {
    /**
     * Always returns success once the store page is handled, whatever the user does there.
     */
    fun awaitRateResult(): RateAppSuccess {
        ServiceLocator.attributionHandler.value.handle(ServiceLocator.appInfo.value)
        return RateAppSuccess
    }
}
