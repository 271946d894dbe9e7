/*
 * Gives each RecyclerView item except the one at adapter position 0 a right inset of -25 pixels,
 * so items sit 25 pixels closer together; all other insets stay zero.
 */
package app.media

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    private val top = 0
    private val bottom = 0
    private val left = 0
    private val rightOffset = (-25)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view without an adapter position yields NO_POSITION (-1), so it also gets the negative
        // inset.
        val index = parent.getChildAdapterPosition(view)

        val isFirst = index == 0

        if (isFirst) {
            outRect.right = 0
        } else {
            outRect.right = rightOffset
        }

        outRect.top = top
        outRect.left = left
        outRect.bottom = bottom
    }
}
