/*
 * Reports true once AdsManager's elapsed time, truncated to whole seconds, reaches
 * autoBannerTimeout.
 */
package pellevan.saykit.core

object SessionTimeoutCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return AdsManager.getElapsedTime().getElapsed().inWholeSeconds >= AdsManager.autoBannerTimeout
    }
}
