/*
 * Holds the drawable resources for highlight card backgrounds, split into wins and losses.
 */
package app.bralano.highlights

import com.selmenix.squad.R

object HighlightBackgrounds {

    /**
     * Both lists hold four entries, so valid indices run from zero to three.
     */
    val winBackgrounds = listOf(
        R.drawable.bg_highlight_win_1,
        R.drawable.bg_highlight_win_2,
        R.drawable.bg_highlight_win_3,
        R.drawable.bg_highlight_win_4,
    )

    val lossBackgrounds = listOf(
        R.drawable.bg_highlight_loose_1,
        R.drawable.bg_highlight_loose_2,
        R.drawable.bg_highlight_loose_3,
        R.drawable.bg_highlight_loose_4,
    )
}
