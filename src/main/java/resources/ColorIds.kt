/*
 * Maps readable property names onto the generated R.color ids, so that views can name colours
 * through one object. Each property is a getter with no backing field, so every read returns the
 * current R field value; nothing is cached or computed here.
 */
package resources

import com.selmenix.squad.R

/** The colour resources that the views name, by their ids. */
object ColorIds {
    val accent: Int get() = R.color.accent
    val background: Int get() = R.color.background
    val betValueBackground: Int get() = R.color.betValueBackground
    val black: Int get() = R.color.black
    val cardBackground: Int get() = R.color.cardBackground
    val cardStroke: Int get() = R.color.cardStroke
    val contrast: Int get() = R.color.contrast
    val defaultColor: Int get() = R.color.defaultColor
    val drawTitle: Int get() = R.color.drawTitle
    val goButton: Int get() = R.color.goButton
    val inactiveBackground: Int get() = R.color.inactiveBackground
    val inactiveText: Int get() = R.color.inactiveText
    val live: Int get() = R.color.live
    val lostText: Int get() = R.color.lostText
    val navigationBar: Int get() = R.color.navigationBar
    val neutral: Int get() = R.color.neutral
    /**
     * Property names follow the resource names as they stand, so a few keep the snake_case
     * spelling. Renaming a property changes only the Kotlin name, not the colour resource it
     * points at.
     */
    val odd_inactive_background: Int get() = R.color.odd_inactive_background
    val odd_selected_text: Int get() = R.color.odd_selected_text
    val onAccent: Int get() = R.color.onAccent
    val outline: Int get() = R.color.outline
    val placeholderButtonBackground: Int get() = R.color.placeholderButtonBackground
    val progressBackground: Int get() = R.color.progressBackground
    val progressTrack: Int get() = R.color.progressTrack
    val recapCountBackground: Int get() = R.color.recapCountBackground
    val team_name_text: Int get() = R.color.team_name_text
    val textMuted: Int get() = R.color.textMuted
    val textOnAccent: Int get() = R.color.textOnAccent
    val wonText: Int get() = R.color.wonText
}
