@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import java.time.Duration

import kotlin.SinceKotlin
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * Converts Java [Duration] to [kotlin.time.Duration] type.
 */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalTime::class)
public inline fun Duration.toKotlinDuration(): kotlin.time.Duration {
    // Java keeps nanos as a 0..999,999,999 adjustment added to seconds. So -1.5 s is stored as -2
    // s plus 500,000,000 ns, and summing both parts restores it.
    return seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
}

/**
 * Converts [kotlin.time.Duration] to Java [Duration] type.
 */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalTime::class)
public inline fun kotlin.time.Duration.toJavaDuration(): Duration = toComponents { seconds, nanoseconds ->
    Duration.ofSeconds(seconds, nanoseconds.toLong())
}
