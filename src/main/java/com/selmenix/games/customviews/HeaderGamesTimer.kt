/*
 * Header that shows an interval duration and a progress count, with a circular indicator fed the
 * same numbers. bindTimer fills all of them in one call, so the text and the indicator stay in
 * step.
 */
package com.selmenix.games.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.HeaderGamesTimerBinding
import localization.CommonStringIds

class HeaderGamesTimer(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var binding: HeaderGamesTimerBinding? = null

    init {
        binding =
            HeaderGamesTimerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * progress and maxProgress feed both the count string and the indicator. For example, 3 and 10
     * fill progress_count with 3 and 10 and set the indicator to 3 of 10.
     */
    fun bindTimer(intervalDuration: String, progress: Int, maxProgress: Int) {
        binding?.apply {
            this.tvInterval.text = context.getString(CommonStringIds.interval_duration, intervalDuration)
            this.tvProgress.text = context.getString(CommonStringIds.progress_count, progress, maxProgress)
            // The maximum is set before the value, so the value is given after its new maximum is
            // in place.
            this.circularProgress.setProgressMax(maxProgress)
            this.circularProgress.updateProgress(progress)
        }
    }
}
