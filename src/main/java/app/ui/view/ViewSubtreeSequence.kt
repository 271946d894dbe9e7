/*
 * Yields the view itself, then, if it is a ViewGroup, all its descendants in
 * DescendantViewsSequence's depth-first pre-order.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.Sequence
import kotlin.sequences.sequence

internal class ViewSubtreeSequence(private val view: View) : Sequence<View> {
    override fun iterator(): Iterator<View> = sequence {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(DescendantViewsSequence(view))
        }
    }.iterator()
}
