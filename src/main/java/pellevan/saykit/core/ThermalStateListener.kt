/*
 * On each thermal change, it stores the state string on the owner and logs an sk_thermal_state
 * event with the level, state and description.
 */
package pellevan.saykit.core

internal class ThermalStateListener(
    private val owner: SessionTracker
) : (ThermalState) -> Unit {

    override fun invoke(state: ThermalState) {
        owner.state = state.state
        owner.analyticsTracker.logEvent(
            "sk_thermal_state",
            param1 = state.level,
            extra = state.state,
            extra2 = state.description
        )
    }
}
