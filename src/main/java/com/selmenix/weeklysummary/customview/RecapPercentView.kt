package com.selmenix.weeklysummary.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The big figure of the recap card: the podium rank or, below the podium, the share of bets won. */
class RecapPercentView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /** Shows [value]; a podium [rank] (1 to 3) is drawn selected. */
    fun setPercent(value: String, rank: Int) {
        text = value
        isSelected = rank in 1..3
    }
}
