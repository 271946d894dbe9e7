/*
 * Colour resource ids for the daily reward tiles: a stroke, background and fill set for locked
 * tiles and one for available tiles, plus shared title, subtitle and bonus colours.
 */
package fb

import androidx.annotation.ColorRes
import com.selmenix.squad.R

/** Colours of the daily reward tiles: locked and available tiles, their texts and the bonus badge. */
object DailyRewardColors {
    /**
     * These are resource ids, not colour values, so resolve each one through a Context before
     * drawing.
     */
    @ColorRes val colorStrokeLocked: Int = R.color.daily_reward_stroke_locked
    @ColorRes val colorBackgroundLocked: Int = R.color.daily_reward_background_locked
    @ColorRes val colorFillLocked: Int = R.color.daily_reward_fill_locked
    @ColorRes val colorStrokeAvailable: Int = R.color.daily_reward_stroke_available
    @ColorRes val colorBackgroundAvailable: Int = R.color.daily_reward_background_available
    @ColorRes val colorFillAvailable: Int = R.color.daily_reward_fill_available
    @ColorRes val colorSubtitle: Int = R.color.daily_reward_subtitle
    @ColorRes val colorTitle: Int = R.color.daily_reward_title
    @ColorRes val colorBonus: Int = R.color.daily_reward_bonus
}
