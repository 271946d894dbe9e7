/*
 * Level-progress card view whose setUpView fills the level numbers, the gem count, an XP progress
 * bar and an HTML progress text from a User. On the first setup it also posts a check that runs
 * after layout. The check compares the positions of two text views and shows one of two
 * alternative views. The animated flag then keeps later setups from posting that check again.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import resources.ColorIds
import resources.StringIds
import h9.StatsBinding
import androidx.core.text.HtmlCompat
import j9.rectOf
import logging.LogWriter
import w9.User

class ProfileStatsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var binding: StatsBinding? = null

    private var animated: Boolean = false

    init {
        binding = StatsBinding.inflate(LayoutInflater.from(context), this)

        // Tints the icon once at construction. Nothing in this class changes the tint afterwards.
        binding?.icon?.setColorFilter(ContextCompat.getColor(context, ColorIds.textOnAccent))
    }

    val materialCardView: MaterialCardView?
        get() {
            return binding?.materialCard
        }

    fun setUpView(user: User) {

        binding?.apply {
            LogWriter.tagged("ProfileStatsView").write("in the setupview")

            tvLevel.text = user.level.toString()
            // The gem count is the level plus one, e.g. level 4 shows 5 gems.
            gems.setNbGems(user.level + 1)
            // Current XP divided by the XP needed for the next level, e.g. 150 of 600 gives 0.25.
            // When nextLevelXp is null the divisor is 1, so the value equals the raw XP.
            val progress =
                user.xp.toFloat() / (user.nextLevelXp ?: 1)
            tvNextLevel.text = (user.level + 1).toString()
            // The formatted resource string is parsed as HTML with flags 0, so any markup in it
            // styles the text.
            tvLevelPercentage.text = HtmlCompat.fromHtml(
                context.getString(
                    StringIds.levelProgress,
                    user.xp,
                    user.nextLevelXp
                ), 0
            )
            progressBar.progress = progress
            progressBar.setGradientColors(
                GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    Color.parseColor("#FACE3E"),
                    Color.parseColor("#FA867B")
                )
            )
            progressBar.setBackgroundProgressColor(
                ColorIds.progressTrack
            )

            // The check is posted so it runs after layout, when the text views have real
            // positions. animated only becomes true inside that posted run, so each setUpView call
            // made before it runs queues another check.
            if (!animated) {
                root.post {
                    adjustLevelLayout(this, this@ProfileStatsView)
                }
            }
        }
    }

    private fun adjustLevelLayout(binding: StatsBinding, view: ProfileStatsView) {
        val firstRect =
            binding.tvLevelDescritpion.rectOf()
        val secondRect =
            binding.tvLevelPercentage.rectOf()

        // A negative result means the description ends left of where the percentage starts, e.g.
        // right 120 and left 150 give -30, which counts as a gap. Touching or overlapping texts
        // count as no gap.
        val hasGap = firstRect.right - secondRect.left < 0f

        // Exactly one of xpView and leftSpace is visible, and the other is GONE.
        binding.xpView.visibility = if (hasGap) View.VISIBLE else View.GONE
        binding.leftSpace.visibility = if (!hasGap) View.VISIBLE else View.GONE

        LogWriter.write("first rect $firstRect\n secondRect $secondRect")

        view.animated = true
    }
}
