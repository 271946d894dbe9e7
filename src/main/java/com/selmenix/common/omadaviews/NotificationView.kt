/*
 * Compound view that inflates notification_view into itself, shows an optional title taken from
 * its attributes, and exposes its switch through setChecked.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.share.Styleables
import com.selmenix.squad.R
import databinding.NotificationViewBinding

class NotificationView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    val binding: NotificationViewBinding?

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.notification_view, this, false)

        // The layout is inflated without attaching and then added by hand, so the binding can be
        // built from that root.
        addView(root)
        val binding = NotificationViewBinding.bind(root)
        this.binding = binding

        // attributeSet may be null here; the typed array then falls back to theme values only.
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            Styleables.notificationView, 0, 0
        )

        val title = typedArray.getString(1)
        typedArray.recycle()

        // If the title attribute is missing, the layout's own title text stays unchanged.
        if (title != null) {
            binding.tvTitle.text = title
        }
    }

    fun setChecked(isChecked: Boolean) {
        binding?.switchSquadBadge?.isChecked = isChecked
    }
}
