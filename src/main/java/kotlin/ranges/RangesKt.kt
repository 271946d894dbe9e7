/*
 * Extensions that clamp numbers and durations to bounds, build and reverse integer progressions,
 * test range membership and draw random values from ranges. Each one forwards to a single standard
 * library ranges call.
 */
@file:JvmName("RangesKt_2")

package kotlin.ranges

import kotlin.SinceKotlin
import kotlin.jvm.JvmName
import kotlin.random.Random
import kotlin.time.Duration

fun Long.a(): Long {
    // Negative values become 0, and zero or positive values pass through unchanged.
    return coerceAtLeast(0L);
}

@JvmName("b")
fun Duration.b(minimum: Duration): Comparable<Duration> {
    return coerceAtLeast(minimum)
}

fun Double.c(): Double {
    return coerceAtMost(1.0);
}

@JvmName("d")
fun Duration.d(maximum: Duration): Comparable<Duration> {
    return coerceAtMost(maximum)
}

fun Int.e(range: IntRange): Int {
    return coerceIn(range);
}

fun Long.f(range: LongRange): Long {
    return coerceIn(range);
}

@SinceKotlin(version = "1.1")
fun Float.g(range: ClosedFloatingPointRange<Float>): Comparable<Float> {
    return coerceIn(range);
}

fun h(): LongProgression {
    // Counts down from 0 to -3 inclusive: 0, -1, -2, -3.
    return 0L.downTo(-3L)
}

fun IntRange.i(value: Long): Boolean {
    return contains(value);
}

@SinceKotlin(version = "1.3")
fun IntRange.j(random: Random.Default): Int {
    return this.random(random);
}

@SinceKotlin(version = "1.3")
fun LongRange.k(random: Random.Default): Long {
    return this.random(random);
}

fun IntRange.l(): IntProgression {
    return reversed()
}

fun IntRange.m(step: Int): IntProgression {
    // The step must be positive or the call throws IllegalArgumentException; for example, 1..10
    // with step 3 yields 1, 4, 7, 10.
    return this.step(step)
}
