package pellevan.saykit.core

/**
 * The end of the init sequence waits for this to turn true: at once where GDPR does not apply,
 * otherwise once consent is stored, by SayKit's popup or by the game's own popup calling
 * grantGdprConsent.
 */
internal object GdprFlow : () -> Boolean {
    override fun invoke(): Boolean {
        // Both values are read again on every poll, and consent is read only where GDPR applies.
        return !SayKitInitializer.isGdprRequired() || PremiumManager.isConsentWasGranted
    }
}
