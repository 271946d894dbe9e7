package r9

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a list, in pixels: [horizontalSpacing] left and right of every item, [verticalSpacing] above every item
 * but the first, which gets [firstItemSpacing] ([scrolledFirstItemSpacing] once the list is scrolled).
 */
class SpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val scrolledFirstItemSpacing: Int,
    private val firstItemSpacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAdapterPosition(view) == 0
        val top = when {
            !first -> verticalSpacing
            parent.canScrollVertically(-1) -> scrolledFirstItemSpacing
            else -> firstItemSpacing
        }
        outRect.set(horizontalSpacing, top, horizontalSpacing, 0)
    }
}
