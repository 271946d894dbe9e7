/*
 * Renders a league ranking screen from fixed placeholder data, with no real loading or user
 * actions. One LeagueRankingUi is built once in the object and handed to LeagueScreen on each
 * composition. EmptyLoader and the no-op callbacks fill the remaining parameters.
 */
package app.league2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.competition.ranking.CompetitionLeagueRankingUserState
import app.dialog.Match
import app.league.ui.LeagueRankingHeaderUi
import app.league.ui.LeagueRankingUi
import app.media.EmptyLoader

object RookieContent {
    private val model = LeagueRankingUi(
        header = LeagueRankingHeaderUi(
            league = "Rookie",
            rewardPot = "22,1K",
            fromColor = Color(0xFFC499F2),
            toColor = Color(0xFFA76CE1)
        ),
        users = mutableListOf<CompetitionLeagueRankingUserState>().apply {
            // Adds eleven identical entries, so every row shows the same name, 2000 points and
            // rank 1.
            repeat(11, {
                add(
                    CompetitionLeagueRankingUserState(
                        isPromoted = false,
                        profileImg = "",
                        name = "Jordan",
                        id = "",
                        points = 2000,
                        rank = 1
                    )
                )
            })
        }
    )

    @Composable
    operator fun invoke() {
        // The Match is remembered so that recompositions reuse one instance instead of creating a
        // new one each time.
        LeagueScreen(
            modifier = Modifier.fillMaxSize(),
            state = model,
            loader = EmptyLoader,
            match = remember { Match() },
            NoOpAction,
            NoOpStringAction
        )
    }
}
