/*
 * Shows live progress for a game as current and maximum coin counts plus a progress bar. Each
 * updateProgress call sets the numbers, hides the bar when no percentage is given, and swaps the
 * bar's drawable between an active and a default look.
 */
package com.selmenix.games.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import resources.ColorIds
import resources.DrawableIds
import extensions.applyViewStyle
import databinding.GameLiveDetailBinding

class GameLiveDetailView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : ConstraintLayout(context, attrs) {
        private var binding: GameLiveDetailBinding =
            GameLiveDetailBinding.inflate(LayoutInflater.from(context), this)

        init {
            binding.ivCoin.applyViewStyle(top = ContextCompat.getColorStateList(context, ColorIds.inactiveBackground), radiusRatio = 0.5f)
        }

        // Updates the progress bar and coin count display
        fun updateProgress(
            currentValue: Int,
            coinCount: Int,
            progressPercentage: Int?,
            isAnimating: Boolean,
        ) {
            binding.apply {
                // Show or hide progress bar based on whether a valid percentage is passed
                pbProgress.visibility =
                    if (progressPercentage != null) {
                        VISIBLE
                    } else {
                        GONE
                    }
                tvMax.text = coinCount.toString()
                tvCurrent.text = currentValue.toString()

                val progressDrawable =
                    if (isAnimating) {
                        DrawableIds.progressActive
                    } else {
                        DrawableIds.progressDefault
                    }
                // The drawable is replaced on every call, so isAnimating must be passed as true
                // each time to keep the active look.
                pbProgress.progressDrawable = ContextCompat.getDrawable(context, progressDrawable)

                // With a null percentage the bar is hidden and its last progress value is left as
                // it was.
                if (progressPercentage != null) {
                    pbProgress.progress = progressPercentage
                }
            }
        }
    }
