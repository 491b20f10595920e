package pellevan.saykit.core

/**
 * One reading of the device's thermal status: state is the short name reported to the game,
 * level the platform's THERMAL_STATUS_* value.
 */
internal data class ThermalState(val state: String, val level: Int, val description: String)
