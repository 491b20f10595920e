package pellevan.saykit.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * GDPR consent: asks for it during init with SayKit's own popup, and stores the answer and hands
 * it to the ad SDK when the game grants or revokes it.
 */
internal object ConsentManager : ConsentContext {
    /**
     * These getters go to ServiceLocator on every read, so this object caches nothing.
     */
    override val logger: SdkLogger
        get() = ServiceLocator.sdkLogger.value

    override val eventReporter: EventReporter
        get() = ServiceLocator.eventReporter.value

    override val configurable: ConsentDialog
        get() = ServiceLocator.configurable.value

    /**
     * Suspends until the user accepts the popup. Nothing is asked when GDPR does not apply, when
     * consent was given before, or when the game shows its own popup: the game then calls
     * grantGdprConsent, which GdprFlow waits for. remote new_consent_ui_disabled picks the old
     * one-button popup (1) or the one with an accept toggle and a privacy link (0).
     */
    suspend fun ensureConsent() {
        if (!SayKitInitializer.isGdprRequired()
            || PremiumManager.isConsentWasGranted
            || SayKitInitializer.getConfig().useCustomGdprConsentPopup
        ) {
            return
        }

        val texts: AdsRepositoryHolder = ServiceLocator.localizationManager.value
        val title = LocalizationUtils.get(texts, "sk_consent_title")
        val description = LocalizationUtils.get(texts, "sk_consent_text")

        // Any value other than 1 gives the popup with the toggle.
        val accepted = if (SayKitInitializer.getRemoteConfig().runtime.new_consent_ui_disabled == 1) {
            val loader = ReportModule.create(ServiceLocator.dependencies)
            val button = LocalizationUtils.get(texts, "sk_consent_btn")
            // The old popup's answer comes back untyped, and a result that is not a Boolean throws
            // here.
            loader.fetch(title, description, button) as Boolean
        } else {
            val launcher = UnityConsentLauncher(
                this,
                title,
                description,
                LocalizationUtils.get(texts, "sk_consent_accept"),
                LocalizationUtils.get(texts, "sk_consent_ok"),
                LocalizationUtils.get(texts, "sk_consent_privacy"),
            ) { ServiceLocator.attributionClient.value.openUrl(Bootstrap.getPrivacyPolicyUrl()) }
            // The dialog is launched on the main thread, and immediate skips the redispatch when
            // the code already runs there.
            withContext(Dispatchers.Main.immediate) { launcher.launch() }
        }

        // A declined popup stores nothing, so the next ensureConsent asks again.
        if (accepted) {
            grantConsent()
        }
    }

    /**
     * The stored flag makes later ensureConsent calls return at once.
     */
    fun grantConsent() {
        PremiumManager.isConsentWasGranted = true
        AdsManager.startAdLoader()
    }

    fun revokeConsent() {
        PremiumManager.isConsentWasGranted = false
        AdsManager.stopAdLoader()
    }
}
