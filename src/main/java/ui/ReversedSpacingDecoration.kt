package ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The offsets of [r9.SpacingDecoration] for a reversed list: the four sides come in reverse order
 * (bottom, right, top, left), in pixels, the same for every item.
 */
class ReversedSpacingDecoration(
    private val bottom: Int,
    private val right: Int,
    private val top: Int,
    private val left: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}
