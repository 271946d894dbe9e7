/*
 * Lazily walks all descendants of a ViewGroup depth-first in pre-order, yielding each child before
 * the children under it; the root is not yielded. Each iterator() call starts a fresh walk, and
 * each group's childCount is read once when the walk reaches that group.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope
import kotlin.sequences.sequence

internal class DescendantViewsSequence(private val root: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = sequence {
        yieldDescendants(root)
    }.iterator()

    private suspend fun SequenceScope<View>.yieldDescendants(parent: ViewGroup) {
        val childCount = parent.childCount
        var i = 0
        while (i < childCount) {
            val child = parent.getChildAt(i)
            yield(child)
            if (child is ViewGroup) {
                yieldAll(DescendantViewsSequence(child))
            }
            i++
        }
    }
}
