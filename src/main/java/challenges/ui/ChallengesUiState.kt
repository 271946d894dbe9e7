/*
 * Holds the challenges screen state: a pager with the public tab first and the private tab second,
 * each with a null second value, plus ban and ended-challenge sheet values that default to null.
 */
package challenges.ui

import app.challenge.sheet.DranoVioBottomSheetUiState
import app.dialog4.PagerTabs
import app.dialog4.TabState
import app.dialog4.TabTitle
import com.selmenix.squad.R

data class ChallengesUiState(
        val tabs: PagerTabs = PagerTabs(
            listOf(TabState(TabTitle.ResId(R.string.challenge_public),null), TabState(TabTitle.ResId(R.string.challenge_private),null))),
        val banBottomSheet: DranoVioBottomSheetUiState? = null,
        val endedChallengeBottomSheet: String? = null
)
