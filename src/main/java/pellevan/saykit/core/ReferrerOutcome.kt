package pellevan.saykit.core

/**
 * What InstallReferrerListener hands to its callback: the referrer details or why there are none.
 */
internal sealed class ReferrerOutcome

/**
 * Carries only a message, with no code for callers to branch on.
 */
internal class InstallReferrerError(val message: String) : ReferrerOutcome()

/**
 * Timestamps are in seconds, as the Play referrer API gives them; a blank referrer is null.
 */
internal class InstallReferrerResult(
    val isInstantApp: Boolean,
    val installBeginTimestamp: Long,
    val clickTimestamp: Long,
    val referrerUrl: String?,
) : ReferrerOutcome()
