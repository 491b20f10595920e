/*
 * Records the popup-click analytics event, then passes the current app info to the attribution
 * handler.
 */
package pellevan.saykit.core

internal object AppUpdatePopupClickAction : Function0<Unit> {
    override fun invoke() {
        AnalyticsEvent.trackEvent("sk_app_update_popup_click")
        val appInfo = ServiceLocator.appInfoWrapper.value.getAppInfo()
        ServiceLocator.attributionHandler.value.handle(appInfo)
    }
}
