/*
 * A progress bar with a "done / total" label that animates toward the model's progress-to-total
 * ratio and updates the label on each callback.
 */
package com.selmenix.profile.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import hb.JerseyOpeModel
import ib.JerseyOpeBinding
import kotlin.math.roundToInt

class JerseyOpeView(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr) {
    private val binding = JerseyOpeBinding.inflate(LayoutInflater.from(context), this, true)
    fun resetProgress() {
        with(binding) {
            pbOpe.progress = 1f
        }
    }

    fun setUpView(model: JerseyOpeModel) {
        with(binding) {
            // A total of 0 is replaced by 1, so the division below never divides by zero.
            val readyTotal = if (model.total != 0) model.total else 1
            pbOpe.animateProgress(
                1f,
                (model.progress.toFloat() / readyTotal)
            ) {
                // With progress 3 and total 4, the target is 0.75, and a callback value of 0.75
                // gives "3 / 4".
                tvProgress.text = "${(readyTotal * it).roundToInt()} / $readyTotal"
            }
            pbOpe.setBackgroundProgressColor(android.R.color.transparent)
        }
    }
}
