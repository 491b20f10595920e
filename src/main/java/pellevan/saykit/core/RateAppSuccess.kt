package pellevan.saykit.core

/**
 * The rate request reached the store.
 */
object RateAppSuccess
