package pellevan.saykit.core

internal class ThermalStateListener(
    private val owner: SessionTracker
) : (ThermalState) -> Unit {

    /**
     * owner.state is set before the event is tracked, so it is already current when the event goes
     * out.
     */
    override fun invoke(state: ThermalState) {
        owner.state = state.state
        owner.analyticsTracker.track(
            "sk_thermal_state",
            level = state.level,
            value = state.state,
            extra = state.description
        )
    }
}
