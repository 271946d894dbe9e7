package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The one-line row of the list adapters here: a full-width text with 16 dp padding. */
internal fun nameRow(parent: ViewGroup): TextView {
    val padding = (16 * parent.resources.displayMetrics.density).toInt()
    return TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(padding, padding, padding, padding)
        textSize = 16f
    }
}
