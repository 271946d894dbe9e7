package tabs

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A TabLayout tab's custom view: an optional icon before a label. The selected tab shows at full opacity, the
 * others dimmed; [label] is the label last set.
 */
class CustomTabView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val iconView = ImageView(context)
    private val labelView = TextView(context)

    var label: String? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()
        iconView.visibility = GONE
        addView(iconView, LayoutParams(iconSize, iconSize).apply { marginEnd = iconSize / 4 })
        addView(labelView)
        setIsSelected(false)
    }

    fun setIcon(resId: Int) {
        iconView.setImageResource(resId)
        iconView.visibility = VISIBLE
    }

    fun setLabel(label: String) {
        this.label = label
        labelView.text = label
    }

    fun setIsSelected(selected: Boolean) {
        alpha = if (selected) 1f else 0.5f
    }
}
