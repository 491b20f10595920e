/*
 * Reports the device thermal status and power-save mode to callbacks. On Android 10 and later,
 * observeThermalState registers a listener that maps each status code to a ThermalState. It sends
 * a single fallback state only when the platform lacks the API or registration fails.
 * observePowerSave reports the current mode at once, then each change through a broadcast
 * receiver.
 */
package pellevan.saykit.core

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager

internal class PowerHandler(private val dependencies: ReporterComponents) : ReporterComponents by dependencies, ConfigMarker {

    /**
     * Looked up once at construction from the context provided by the delegated
     * ReporterComponents.
     */
    val powerManager: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    fun observeThermalState(onChanged: (ThermalState) -> Unit) {
        // On success, the return inside onSuccess exits observeThermalState itself, so the
        // trailing onChanged runs only for the "error" and "unsupported" states.
        val thermalState: ThermalState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PowerManager.OnThermalStatusChangedListener { status: Int ->
                when (status) {
                    PowerManager.THERMAL_STATUS_NONE -> ThermalState("none", status, "Not under throttling")
                    PowerManager.THERMAL_STATUS_LIGHT -> ThermalState("light", status, "Light throttling where UX is not impacted")
                    PowerManager.THERMAL_STATUS_MODERATE -> ThermalState("moderate", status, "Moderate throttling where UX is not largely impacted")
                    PowerManager.THERMAL_STATUS_SEVERE -> ThermalState("severe", status, "Severe throttling where UX is largely impacted")
                    PowerManager.THERMAL_STATUS_CRITICAL -> ThermalState("critical", status, "Platform has done everything to reduce power")
                    PowerManager.THERMAL_STATUS_EMERGENCY -> ThermalState("emergency", status, "Key components in platform are shutting down due to thermal condition. Device functionalities will be limited.")
                    PowerManager.THERMAL_STATUS_SHUTDOWN -> ThermalState("shutdown", status, "Need shutdown immediately")
                    else -> ThermalState("unknown", status, "Unknown")
                }.also(onChanged)
            }.runCatching {
                powerManager.addThermalStatusListener(this)
            }.onSuccess {
                // States are reported by the listener from now on.
                return
            }.onFailure {
                // A failure is logged, sent as an sk_debug analytics event and recorded with the
                // crash reporter; the let then turns the Result into an "error" state with code 0.
                logger.logError("[PowerHandler][initThermalState]", it)
                analyticsTracker.logEvent("sk_debug", extra = "[PowerHandler][initThermalState]", extra2 = it.message)
                crashReporter.recordException(it)
            }.let {
                ThermalState("error", 0, "")
            }
        } else {
            // Before Android 10 the callback receives one "unsupported" state with code 0 and
            // nothing more.
            ThermalState("unsupported", 0, "")
        }
        onChanged(thermalState)
    }

    fun observePowerSave(onChanged: (Boolean) -> Unit) {
        // The current mode is sent before the receiver is registered, so the callback has a value
        // even if no change broadcast ever arrives.
        onChanged(powerManager.isPowerSaveMode)
        val listener = PowerSaveModeReceiver(onChanged, this)
        val filter = IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        context.registerReceiver(listener, filter)
    }
}
