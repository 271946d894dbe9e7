/*
 * Tab view that inflates its layout into itself and exposes calls to set the label and color it as
 * selected, unselected or having unread activity.
 */
package com.selmenix.squad.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selmenix.squad.R
import com.selmenix.squad.databinding.SquadDetailTabBinding

class SquadDetailTab : ConstraintLayout {

    /**
     * This inflates and attaches to this during construction, before any method can touch tvTab.
     */
    private var binding: SquadDetailTabBinding =
            SquadDetailTabBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    fun select(isSelected: Boolean) {
        val color = if (isSelected) R.color.selmenixDark else R.color.warmGrey
        binding.tvTab.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setText(s: String) {
        binding.tvTab.text = s
    }

    /**
     * A later select call overwrites this color.
     */
    fun setUnreadActivityUi() {
        binding.tvTab.setTextColor(ContextCompat.getColor(context, R.color.selmenixPurple))
    }

}
