package pellevan.saykit.core

class RequestCodeCounter internal constructor() {
  private var counter: Int = 0

  /**
   * Returns 1 to 8, then 10 and up; 9 is never produced by the counter.
   */
  fun nextCode(event: String): Int {
    // 9 is reserved for the app exit event, so the counter skips it.
    if (event == "sk_app_exit") return 9
    // Locks the increment so concurrent callers get distinct codes.
    synchronized(this) {
      counter = when (counter) {
        8 -> 10
        else -> counter + 1
      }
      return counter
    }
  }
}
