/*
 * Shows one team's selectable card with its name, odd, jersey image and badge, and picks
 * backgrounds and colors from the model's selection, side and status. setUpTeamView stores the
 * TeamModel and fills the views, then calls updateStatusBackgrounds, which reads that stored
 * model. updateStatusBackgrounds first sets the selected or unselected base look, then lets the
 * status swap the background of a selected card. Touches scale the card down and back, and a click
 * fires on release.
 */
package com.selmenix.games.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.GameTeamCardBinding
import resources.ColorIds
import design.DrawableIds
import extensions.setRoundedBackground
import k2.j_2
import model.TeamModel
import model.TeamSide
import model.TeamStatus
import n2.b_2
import z1.a_2

class GameTeamCard(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Set once in init. It is nullable, but every access goes through a safe call or let.
     */
    private var binding: GameTeamCardBinding? = null
    /**
     * Stays null until setUpTeamView runs; until then the style methods treat the card as
     * unselected and on the away side.
     */
    private var teamModel: TeamModel? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = GameTeamCardBinding.inflate(inflater, this, true)
    }

    fun updateStatusBackgrounds() {
        binding?.let { bindingInstance ->
            val context = bindingInstance.root.context
            // A null model or a null isSelected counts as not selected.
            val isActive = teamModel?.isSelected == true
            if (isActive) {
                bindingInstance.ivTeamBackground.background =
                    ContextCompat.getDrawable(
                        context,
                        if (teamModel?.side == TeamSide.HOME) DrawableIds.bg_team_home_selected else DrawableIds.bg_team_away_selected
                    )
                bindingInstance.tvTeamName.setTextColor(ContextCompat.getColor(context, ColorIds.contrast))
                bindingInstance.tvOdd.setRoundedBackground(
                    ContextCompat.getColorStateList(context, ColorIds.contrast),
                    cornerRadius = 8f
                )
                bindingInstance.tvOdd.setTextColor(ContextCompat.getColor(context, ColorIds.odd_selected_text))
            } else {
                bindingInstance.ivTeamBackground.background =
                    ContextCompat.getDrawable(
                        context,
                        if (teamModel?.side == TeamSide.HOME) DrawableIds.bg_team_home else DrawableIds.bg_team_away
                    )
                bindingInstance.tvTeamName.setTextColor(ContextCompat.getColor(context, ColorIds.team_name_text))
                // An unselected odd gets a drawable background instead of the rounded contrast
                // tint used when selected.
                bindingInstance.tvOdd.background = ContextCompat.getDrawable(context, DrawableIds.bg_odd)
                bindingInstance.tvOdd.setTextColor(ContextCompat.getColor(context, ColorIds.contrast))
            }
        }

        // Runs after the base look so that, on a selected card, the status drawable replaces the
        // selected background. A selected HOME team with RED status ends on bg_team_home_red,
        // while an unselected one keeps bg_team_home whatever its status.
        when (teamModel?.status) {
            TeamStatus.GREEN -> {
                if (teamModel?.isSelected == true) {
                    binding?.ivTeamBackground?.background =
                        ContextCompat.getDrawable(
                            binding!!.root.context,
                            if (teamModel?.side == TeamSide.HOME) DrawableIds.bg_team_home_green else DrawableIds.bg_team_away_green
                        )
                }
            }
            TeamStatus.RED -> {
                if (teamModel?.isSelected == true) {
                    binding?.ivTeamBackground?.background =
                        ContextCompat.getDrawable(
                            binding!!.root.context,
                            if (teamModel?.side == TeamSide.HOME) DrawableIds.bg_team_home_red else DrawableIds.bg_team_away_red
                        )
                }
            }
            TeamStatus.GREY -> {
                if (teamModel?.isSelected == true) {
                    binding?.ivTeamBackground?.background =
                        ContextCompat.getDrawable(
                            binding!!.root.context,
                            if (teamModel?.side == TeamSide.HOME) DrawableIds.bg_team_home_grey else DrawableIds.bg_team_away_grey
                        )
                }
            }
            else -> {}
        }
    }

    /**
     * Only an explicit false changes anything, so a null model does nothing. Call this after
     * setUpTeamView or updateStatusBackgrounds, because both restyle tvOdd and would overwrite
     * this look.
     */
    fun applyInactiveOddsStyle() {
        if (teamModel?.isSelected == false) {
            binding?.tvOdd?.let { btn ->
                btn.setRoundedBackground(
                    ContextCompat.getColorStateList(context, ColorIds.odd_inactive_background),
                    cornerRadius = 8f
                )
            }
            binding?.tvOdd?.setTextColor(ContextCompat.getColor(context, ColorIds.neutral))
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A disabled card still consumes the touch, with no animation and no click.
        if (!isEnabled) return true
        // Actions other than down, up and cancel, such as moves, return false.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Shrinks the card to 90 percent over 100 ms as press feedback.
                animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
            }
            MotionEvent.ACTION_UP -> {
                animate().scaleX(1f).scaleY(1f).setDuration(100)
                // Release restores the size and fires the click, so click listeners run only on
                // ACTION_UP.
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel restores the size without firing a click.
                animate().scaleX(1f).scaleY(1f).setDuration(100)
            }
            else -> return false
        }
        return true
    }

    fun setUpTeamView(teamModel: TeamModel) {
        binding?.let {
            // The model is stored before the style call below, which reads it.
            this.teamModel = teamModel
            it.tvTeamName.text = teamModel.name
            it.tvOdd.text = teamModel.odd
            // Enqueue the resized jersey image into the jersey view
            val ivJersey = it.ivJersey
            val imageLoader = a_2.a(ivJersey.context)
            val request = j_2.a_2(ivJersey.context)
                .d(teamModel.jerseyUrl + "-/resize/300x300/")
                .v(ivJersey)
            request.c(true)
            request.z(b_2())
            imageLoader.b(request.a())
            // Uses GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
            it.badgeView.visibility = if (teamModel.isBadgeVisible) View.VISIBLE else View.GONE
        }
        // Sits outside let, so the backgrounds are refreshed from the stored model on every setup.
        updateStatusBackgrounds()
    }
}
