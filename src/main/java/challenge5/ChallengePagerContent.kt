/*
 * Renders one page of the challenge pager by matching that page's tab title against the localized
 * ranking label. A match shows the full-size ranking list for the challenge, with both profile
 * callbacks passed straight through; any other page renders nothing.
 */
package challenge5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R
import challenge.ranking.DranoVioRanking
import app.dialog4.resolveTabLabel

@Suppress("LongParameterList")
@Composable
fun PagerScope.ChallengePagerContent(
    state: State<DranoVioDetailsUiState>,
    page: Int,
    challengeId: String,
    onOpenProfile: () -> Unit,
    onOpenPublicProfile: (String) -> Unit,
) {
    // firstOrNull yields null when no tab's check passes, and the when below then falls into its
    // empty branch, leaving the page blank.
    val pageState = ChallengeTab.values().firstOrNull {
        when (it) {
            // tabs[page] needs page to be a valid index; the pager's page count is taken from this
            // same tab list, so the indices line up.
            ChallengeTab.Leaderboard -> state.value.pagerTabs.tabs[page].title.resolveTabLabel() == stringResource(
                id = R.string.common_ranking
            )
        }
    }

    when (pageState) {
        ChallengeTab.Leaderboard -> {
            DranoVioRanking(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                challengeId = challengeId,
                openProfile = onOpenProfile,
                openPublicProfile = onOpenPublicProfile,
            )
        }

        else -> {

        }
    }
}
