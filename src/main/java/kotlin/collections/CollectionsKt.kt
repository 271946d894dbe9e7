/*
 * Extension functions that each pass a list, set or collection to a single standard library
 * operation: removal, filtering, reversing, sorting, conversion to arrays or sets, binary search,
 * joining into text, minimum, maximum or random picks, and list arithmetic. Some change the
 * receiver in place (addAll, retainAll, removeAll, removeFirstOrNull), asReversed returns a view,
 * and the rest return a new collection or value. The joining functions take bit masks that choose
 * default arguments.
 */
@file:JvmName("CollectionsKt_2")

package kotlin.collections

import animation.AnimationSpec
import campaign.CampaignList
import com.pubnub.internal.models.consumer.access_manager.v3.PNPatternGrant
import app.torlevan.ui.ProfitComparator
import app.torlevan.ui.XpComparator
import java.util.ArrayList
import java.util.HashSet
import java.util.SortedSet
import kotlin.ExperimentalStdlibApi
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.jvm.JvmName
import kotlin.random.Random
import kotlin.ranges.IntRange
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.sequences.Sequence
import app.shopitem.ShopItem

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
fun ArrayList<Any?>.A(): Any? {
    // Removes and returns the element at index 0, or returns null on an empty list instead of
    // throwing.
    return removeFirstOrNull()
}

fun java.util.AbstractSet<Any?>.B(function: (Any?) -> Boolean) {
    // Keeps only elements for which function returns true and removes the rest in place.
    retainAll(function)
}

fun List<Any?>.C(): List<Any?> {
    return reversed()
}

fun List<Comparable<Any>>.D(): List<Comparable<Any>> {
    return sorted()
}

fun ArrayList<Boolean>.E(): BooleanArray {
    return toBooleanArray()
}

fun ArrayList<Any?>.F(): HashSet<Any?> {
    return toHashSet()
}

fun List<Int>.G(): IntArray {
    return toIntArray()
}

fun ArrayList<Long>.H(): LongArray {
    return toLongArray()
}

fun List<Comparable<Any>>.I(): SortedSet<Comparable<Any>> {
    return toSortedSet()
}

fun java.util.AbstractList<Any?>.a(array: Array<Any?>) {
    addAll(array)
}

fun MutableCollection<Any?>.b(iterable: Iterable<Any?>) {
    addAll(iterable)
}

fun MutableCollection<Any?>.c(sequence: Sequence<Any?>) {
    addAll(sequence)
}

fun ArrayList<Any?>.d(): List<Any?> {
    // The result is a live view, so writes through it reach the receiver, and later changes to the
    // receiver show in the view.
    return asReversed()
}

fun List<Any?>.e(toIndex: Int, comparator: AnimationSpec): Int {
    // The range 0 until toIndex must be sorted by the same comparator. The result is the found
    // index, or minus the insertion point minus one; for example, searching for 4 in [1, 3, 5]
    // gives -3.
    return binarySearch(0, toIndex, comparator)
}

fun ArrayList<Any?>.f(comparison: CampaignList.SearchComparison): Int {
    // Searches the whole list; comparison must return zero at the target and a negative value for
    // elements before it.
    return binarySearch(comparison = comparison)
}

fun List<Comparable<Any>>.g(element: Comparable<Any>?): Int {
    // Uses natural order over the whole list, where null sorts below any non-null value.
    return binarySearch(element, 0, size);
}

@PublishedApi
internal fun h(iterable: Iterable<Any?>): Int {
    // Returns the size when the iterable is a Collection, and 10 otherwise.
    return iterable.collectionSizeOrDefault(10)
}

fun IntRange.i(): Int {
    // IntRange is not a Collection, so count walks every element; 1..5 gives 5 and 5..1 gives 0.
    return count()
}

fun List<Any?>.j(count: Int): List<Any?> {
    // A negative count throws IllegalArgumentException, and a count at or above size gives an
    // empty list.
    return drop(count)
}

fun List<Any?>.k(): List<Any?> {
    return dropLast(1)
}

fun Iterable<Any?>.l(): List<PNPatternGrant> {
    // Keeps only instances of the given class; null elements are never included.
    return filterIsInstance(PNPatternGrant::class.java)
}

fun List<ShopItem.CounterItem?>.m(matcher: ShopItem.CounterItem?): Int {
    // Compares with equals and returns the first matching index, or -1 if there is none.
    return indexOf(matcher)
}

// Each set bit of defaultsMask selects the default for the matching joinTo argument;
// without the limit and truncation bits no limit of -1 and no truncation marker are supplied
fun Iterable<Any?>.n(appendable: Appendable, separator: String?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, defaultsMask: Int): Appendable {
    // For example, a mask of 126 sets every default, so [1, 2] appends "1, 2".
    return joinTo(
        appendable,
        if (defaultsMask and 2 != 0) ", " else separator!!,
        if (defaultsMask and 4 != 0) "" else prefix!!,
        if (defaultsMask and 8 != 0) "" else postfix!!,
        if (defaultsMask and 16 != 0) -1 else 0,
        if (defaultsMask and 32 != 0) "..." else throw NullPointerException(),
        if (defaultsMask and 64 != 0) null else transform
    )
}

fun List<Any?>.o(): String {
    // A limit of -1 means no truncation, so [a, b] becomes "<a, b>".
    return joinToString(", ", "<", ">", -1, "...", null)
}

// Each set bit of defaultsMask selects the default for the matching joinToString argument;
// without the limit and truncation bits no limit of -1 and no truncation marker are supplied
fun Iterable<Any?>.p(separator: String?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, defaultsMask: Int): String {
    // For example, a mask of 63 sets every default, so [1, 2] gives "1, 2".
    return joinToString(
        if (defaultsMask and 1 != 0) ", " else separator!!,
        if (defaultsMask and 2 != 0) "" else prefix!!,
        if (defaultsMask and 4 != 0) "" else postfix!!,
        if (defaultsMask and 8 != 0) -1 else 0,
        if (defaultsMask and 16 != 0) "..." else throw NullPointerException(),
        if (defaultsMask and 32 != 0) null else transform
    )
}

@SinceKotlin("1.4")
fun List<Comparable<Any>>.q(): Comparable<Any>? {
    // Returns null for an empty list.
    return maxOrNull()
}

@SinceKotlin("1.4")
fun ArrayList<Any?>.r(comparator: ProfitComparator): Any? {
    // When several elements tie for the maximum, the first one found is returned; an empty list
    // gives null.
    return maxWithOrNull(comparator);
}

@SinceKotlin("1.4")
fun ArrayList<Comparable<Any>>.s(): Comparable<Any>? {
    return minOrNull();
}

@SinceKotlin("1.4")
fun ArrayList<Any?>.t(comparator: XpComparator): Any? {
    return minWithOrNull(comparator);
}

fun ArrayList<Any?>.u(elements: Iterable<Any?>): List<Any?> {
    // Returns a new list with every occurrence of each element of elements removed.
    return minus(elements);
}

fun Annotations.v(elements: Iterable<Any?>): List<Any?> {
    // Returns a new list of the receiver's elements followed by those of elements.
    return plus(elements);
}

@SinceKotlin("1.3")
fun Collection<Any?>.w(random: Random.Default): Any? {
    // Throws NoSuchElementException on an empty collection, whereas x returns null.
    return this.random(random)
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
fun Collection<Any?>.x(random: Random.Default): Any? {
    return randomOrNull(random)
}

fun MutableIterable<Any?>.y(predicate: (Any?) -> Boolean) {
    // Removes matching elements in place through the iterator.
    removeAll(predicate)
}

fun MutableList<Any?>.z(predicate: (Any?) -> Boolean) {
    removeAll(predicate)
}
