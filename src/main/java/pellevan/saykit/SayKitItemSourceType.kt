package pellevan.saykit

/**
 * Where an item tracked by trackItem/trackItemLoss came from or went to; code is sent as the
 * event's second value.
 */
enum class SayKitItemSourceType(val code: Int) {
    /**
     * The codes go out in events, so each constant keeps its number.
     */
    Other(0),
    Shop(1),
    Reward(2),
    Gift(3)
}
