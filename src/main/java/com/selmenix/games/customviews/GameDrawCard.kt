/*
 * Shows the draw option of a match as a tappable card with its odd, shrinking while pressed and
 * firing a click on release. setUpDrawView stores the DrawData and calls refreshStatus.
 * refreshStatus decides visibility and the selected or unselected styling, then swaps the icon for
 * the result status of a selected draw. applyInactiveStyle greys the odd of an unselected draw,
 * and it only has an effect after data has been stored.
 */
package com.selmenix.games.customviews

import model.DrawData
import model.TeamStatus
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import resources.ColorIds
import resources.DrawableIds
import extensions.applyViewStyle
import databinding.GameDrawCardBinding
import android.content.Context

class GameDrawCard(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var binding:GameDrawCardBinding? = GameDrawCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var drawData: DrawData? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A disabled card returns false for every event, so it neither animates nor clicks.
        if (isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Scale down on press
                    animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                    // Returning true on ACTION_DOWN keeps the following events of the gesture
                    // coming to this view.
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    // Restore scale on release
                    animate().scaleX(1f).scaleY(1f).setDuration(100)
                    // The click is raised on release, after the scale restore starts, so click
                    // listeners fire only on ACTION_UP and never on cancel.
                    performClick()
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    // Restore scale if cancelled
                    animate().scaleX(1f).scaleY(1f).setDuration(100)
                    return true
                }
            }
        }
        return false
    }

    fun setUpDrawView(drawData: DrawData?) {
        // A null DrawData or an empty odd hides the card and keeps the previously stored data.
        if(drawData?.odd.isNullOrEmpty()) {
            this.visibility = GONE
        } else {
            this.drawData = drawData
            // Prefers the display text and falls back to the raw odd.
            binding?.tvDrawOdd?.text = drawData?.displayOdd ?: drawData?.odd.toString()
            refreshStatus()
        }

    }

    fun applyInactiveStyle() {
        // Compares with false, so nothing happens when no data is stored or the draw is selected.
        if (drawData?.isSelected == false) {
            binding?.let {
                it.tvDrawOdd.applyViewStyle(
                    top = ContextCompat.getColorStateList(context, ColorIds.inactiveBackground),
                    radius = 8f
                )

                it.tvDrawOdd.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorIds.inactiveText
                    )
                )
            }
        }
    }

    fun refreshStatus() {
        binding?.let {  itemBinding ->
            val text = drawData?.odd
            // Visibility is recomputed here as well, so a refresh after the data changes can show
            // or hide the card.
            visibility = if(drawData == null || text?.isEmpty() == true) GONE else VISIBLE
            if (drawData?.isSelected == true) {
                itemBinding.ivDraw.setImageResource(DrawableIds.drawSelected)
                itemBinding.tvDrawTitle.setTextColor(ContextCompat.getColor(context, ColorIds.accent))
                itemBinding.tvDrawOdd.applyViewStyle(
                    top = ContextCompat.getColorStateList(
                        itemBinding.root.context,
                        ColorIds.accent
                    ), radius = 8f
                )

                itemBinding.tvDrawOdd.setTextColor(ContextCompat.getColor(context, ColorIds.onAccent))

            } else {
                itemBinding.ivDraw.setImageResource(DrawableIds.drawUnselected)
                itemBinding.tvDrawTitle.setTextColor(ContextCompat.getColor(context, ColorIds.drawTitle))
                itemBinding.tvDrawOdd.background =
                    ContextCompat.getDrawable(context, DrawableIds.drawOddBackground)
                itemBinding.tvDrawOdd.setTextColor(ContextCompat.getColor(context, ColorIds.accent))
            }

            // For a selected draw, a GREEN, RED or GREY status replaces the selected icon set just
            // above; any other status keeps it.
            if (drawData?.isSelected == true) {
                when (drawData?.status) {
                    TeamStatus.GREEN -> itemBinding.ivDraw.setImageResource(DrawableIds.drawGreen)
                    TeamStatus.RED -> itemBinding.ivDraw.setImageResource(DrawableIds.drawRed)
                    TeamStatus.GREY -> itemBinding.ivDraw.setImageResource(DrawableIds.drawGrey)
                }
            }
        }
    }
}
