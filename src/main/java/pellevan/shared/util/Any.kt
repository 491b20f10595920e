package pellevan.shared.util

/**
 * The value's own text form, e.g. for query parameters: 90L gives "90", 1.5 gives "1.5".
 */
val Any.asString: String
    get() = toString()
