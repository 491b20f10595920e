/*
 * Fills one shared DeviceInfo with the app version, device model, OS, language and identifiers
 * from the service locator. loadIdentifiers suspends while the advertising id loads.
 */
package pellevan.saykit.core

internal object StorageRepository {
    val info = DeviceInfo()

    suspend fun loadIdentifiers() {
        info.version = ServiceLocator.appInfo.value.version.name
        info.deviceModel = ServiceLocator.deviceNameProvider.value.deviceName
        info.deviceOs = ServiceLocator.deviceNameProvider.value.deviceOs
        info.language = ServiceLocator.languageManager.value.language.code

        // The stored id wins; otherwise the device id is taken and stored.
        info.idfv = PremiumManager.idfv.let { idfv ->
            if (idfv.isNullOrBlank()) {
                ServiceLocator.deviceIdManager.value.value.also { PremiumManager.idfv = it }
            } else {
                // Pushing the stored id back into the device id manager makes the manager report
                // the same id that was persisted.
                ServiceLocator.deviceIdManager.value.value = idfv
                idfv
            }
        }
        // Crash reports are keyed by the device id chosen above, so this call must follow that
        // assignment.
        ServiceLocator.crashReporter.value.setUserId(info.idfv)
        Logger.debug("DeviceId: ${info.idfv}")

        info.idfa = ServiceLocator.advertisingIdManager.value.getOrLoad()
            .also { Logger.debug("AdvertisingId: $it") }
    }
}
