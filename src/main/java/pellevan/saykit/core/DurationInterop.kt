@file:JvmName("DurationInterop")

package pellevan.saykit.core

import kotlin.time.Duration

// Java sees a Duration as its raw long and cannot spell the stdlib's own names for its members
// (getInWholeSeconds-impl and the like, with a '-'). These give Java the Duration operations it
// uses.

@JvmName("inWholeMilliseconds")
fun inWholeMilliseconds(duration: Duration): Long = duration.inWholeMilliseconds

/**
 * Boxes the raw long, so a Java method can hand a Duration back to its Kotlin callers.
 */
@JvmName("boxed")
fun boxed(duration: Duration): Duration? = duration

/**
 * Truncates toward zero: 90.9 seconds gives 90.
 */
@JvmName("inWholeSeconds")
fun inWholeSeconds(duration: Duration): Long = duration.inWholeSeconds

@JvmName("plus")
fun durationPlus(duration: Duration, other: Duration): Duration = duration + other

/**
 * Adding or subtracting opposite infinities throws IllegalArgumentException.
 */
@JvmName("minus")
fun durationMinus(duration: Duration, other: Duration): Duration = duration - other

/**
 * Negative, zero or positive as duration is shorter than, equal to or longer than other.
 */
@JvmName("compare")
fun durationCompare(duration: Duration, other: Duration): Int = duration.compareTo(other)

@JvmName("zero")
fun zeroDuration(): Duration = Duration.ZERO

/**
 * Kotlin's text form, such as "1m 30s" for 90 seconds.
 */
@JvmName("format")
fun formatDuration(duration: Duration): String = duration.toString()

/**
 * The raw long of a Duration that Kotlin handed to Java boxed.
 */
@JvmName("unboxed")
fun unboxed(duration: Duration?): Duration = duration!!
