/*
 * Exposes items as a lazy sequence, and by default count walks the whole sequence on every access.
 */
package app.sequence

interface ItemSequence<T> {
    val items: Sequence<T>
    val count: Int get() = items.count()
}
