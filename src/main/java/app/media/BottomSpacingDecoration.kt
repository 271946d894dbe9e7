/*
 * Gives every RecyclerView item a bottom gap of the constructor's pixel value and zero inset on
 * the left, right and top.
 */
package app.media

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(private val bottom: Int) : RecyclerView.ItemDecoration() {
    private val top = 0
    private val left = 0
    private val right = 0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
        outRect.right = right
        outRect.top = top
        outRect.bottom = bottom
    }
}
