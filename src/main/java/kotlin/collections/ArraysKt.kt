/*
 * Thin wrappers over standard library array operations: range copies with copyInto, whole or
 * partial fills, joins into text and a ranged sort. Each function forwards to a single library
 * call with some arguments fixed, so bounds checks and exceptions come from that call. Several
 * functions take an integer mask whose bits pick library defaults in place of the passed
 * arguments.
 */
@file:JvmName("ArraysKt_2")

package kotlin.collections

import java.util.Comparator
import kotlin.SinceKotlin
import rewards.RewardsViewModel
import account.sync.UserSync as UserManager

@SinceKotlin("1.3")
fun a(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    // copyInto copies source from startIndex up to but not including endIndex into destination,
    // starting at destinationOffset, and throws IndexOutOfBoundsException if either array is too
    // short; for example, startIndex 2, endIndex 5 and offset 0 copy three elements into
    // destination[0..2].
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun b(source: FloatArray, destination: FloatArray, endIndex: Int) {
    // Copies the first endIndex floats to the start of destination.
    source.copyInto(destination, 0, 0, endIndex)
}

@SinceKotlin("1.3")
fun c(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun d(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun e(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun f(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    // Copies source from startIndex until endIndex to the start of destination.
    source.copyInto(destination, 0, startIndex, endIndex)
}

fun g(source: FloatArray, destination: FloatArray) {
    // Copies exactly the first six floats, so both arrays need at least six elements or the call
    // throws.
    source.copyInto(destination, 0, 0, 6)
}

// Bit 8 of defaultsMask makes the copy run to the end of source instead of endIndex
fun h(source: IntArray, destination: IntArray, endIndex: Int, defaultsMask: Int) {
    // For example, with a source of length 10, a mask of 8 copies all 10 elements, while a mask of
    // 0 with endIndex 4 copies only 4.
    source.copyInto(destination, 0, 0, if (defaultsMask and 8 != 0) source.size else endIndex)
}

// Bit 8 of defaultsMask makes the copy run to the end of source instead of endIndex
fun i(source: Array<Any?>, destination: Array<Any?>, endIndex: Int, defaultsMask: Int): Array<Any?> =
    source.copyInto(destination, 0, 0, if (defaultsMask and 8 != 0) source.size else endIndex)

/**
 * Returns a new list without the first two elements; an array of fewer than two elements gives an
 * empty list.
 */
fun j(source: Array<Any?>): List<Any?> =
    source.drop(2)

/**
 * Writes value into positions fromIndex until toIndex (exclusive); a toIndex below fromIndex or
 * outside the array throws.
 */
fun k(array: Array<Any?>, value: UserManager.Entry?, fromIndex: Int, toIndex: Int) =
    array.fill(value, fromIndex, toIndex)

fun l(array: FloatArray) =
    array.fill(0f, 0, array.size)

/**
 * Sets every slot to -1, and an empty array is left as it is.
 */
fun m(array: IntArray) =
    array.fill(-1, 0, array.size)

/**
 * Sets every element to the same fixed long constant.
 */
fun n(array: LongArray) =
    array.fill(-9187201950435737472L, 0, array.size)

fun o(array: Array<Any?>, value: RewardsViewModel?) =
    array.fill(value, 0, array.size)

fun p(array: Array<Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    // Appends the elements to builder, separated by ", " and wrapped in angle brackets; with a
    // null transform each element is appended as its own text, so [1, 2] gives "<1, 2>".
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

// Each set bit of defaultsMask selects the default for the matching joinToString argument;
// without the limit and truncation bits no limit of -1 and no truncation marker are supplied
fun q(array: Array<Any?>, separator: String?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, defaultsMask: Int): String =
    array.joinToString(
        if (defaultsMask and 1 != 0) ", " else separator!!,
        if (defaultsMask and 2 != 0) "" else prefix!!,
        if (defaultsMask and 4 != 0) "" else postfix!!,
        if (defaultsMask and 8 != 0) -1 else 0,
        if (defaultsMask and 16 != 0) "..." else throw NullPointerException(),
        if (defaultsMask and 32 != 0) null else transform
    )

/**
 * Sorts only indices 0 until toIndex in place, and elements from toIndex onward keep their
 * positions.
 */
fun r(array: Array<Any?>, comparator: Comparator<in Any?>, toIndex: Int) =
    array.sortWith(comparator, 0, toIndex)
