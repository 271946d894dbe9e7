/*
 * Supplies sample composables that render the league UI with fixed data. One preview shows a
 * single item, one shows a four-item list, and one shows the full content screen with a snackbar
 * host. A snackbar renderer that uses the theme's brandDark colour sits alongside them. The
 * previews build their own LeagueItemUi and AllLeaguesUi values and pass callbacks that ignore
 * clicks, so nothing outside them is touched.
 */
package app.league.ui4

import app.theme.LocalAppColors
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.graphics.paint.*
import androidx.compose.ui.unit.dp
import border.BadgeFactory
import com.selmenix.feature.league.core.ui.allleagues.LeaguesContent
import com.selmenix.feature.league.core.ui.allleagues.LeaguesList
import com.selmenix.feature.league.core.ui.allleagues.LeagueItem
import app.media.surface
import league.ui.AllLeaguesUi
import league.ui.LeagueItemUi

internal object LeaguePreviews {
    /**
     * Reads LocalAppColors.current, so this lambda can only run inside a composition; the Snackbar
     * takes its container colour from brandDark.
     */
    val contentLambda: @Composable (SnackbarData) -> Unit =
        { data ->
            Snackbar(
                snackbarData = data,
                containerColor = LocalAppColors.current.brandDark,
                contentColor = Color.g,
            )
        }

    @Composable
    fun LeaguePreviewSingle(composer: Composer?, changed: Int) {
        // Only the text fields carry sample values. imageUrl and pointsMedia are empty, and
        // competingPoints is the already formatted string 3,7K.
        val league = LeagueItemUi(
            name = "Hall of fame",
            imageUrl = "",
            competingPoints = "3,7K",
            pointsMedia = "",
            metadata = LeagueItemUi.Metadata(leagueId = "test1")
        )

        // Applies the same bordered double-surface styling as the cards in LeagueListBuilder, but
        // without the shimmer placeholder or the test tag. The aspect ratio here is 1.42, so a 284
        // dp width gives a 200 dp height. EmptyAction makes taps do nothing.
        LeagueItem(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.42f)
                .surface(
                    RoundedCornerShape(16.dp),
                    Color.c.copy(alpha = 0.07f),
                    BadgeFactory.borderStroke(Color(0xFFD8D8D8), 0.25.dp)
                )
                .padding(bottom = 1.dp)
                .surface(RoundedCornerShape(16.dp), Color.g),
            league = league,
            onClick = EmptyAction
        )
    }

    @Composable
    fun LeaguePreviewList(composer: Composer?, changed: Int) {
        // The four entries differ only in leagueId, from test1 to test4. LeagueListBuilder keys
        // its items by that id, so the ids must stay distinct there. selectingLeague false is the
        // state in which the builder hides its shimmer.
        val leagues = AllLeaguesUi(
            leagues = listOf(
                LeagueItemUi(
                    "Hall of fame",
                    "",
                    "3,7K",
                    "",
                    metadata = LeagueItemUi.Metadata(leagueId = "test1")
                ),
                LeagueItemUi(
                    "Hall of fame",
                    "",
                    "3,7K",
                    "",
                    metadata = LeagueItemUi.Metadata(leagueId = "test2")
                ),
                LeagueItemUi(
                    "Hall of fame",
                    "",
                    "3,7K",
                    "",
                    metadata = LeagueItemUi.Metadata(leagueId = "test3")
                ),
                LeagueItemUi(
                    "Hall of fame",
                    "",
                    "3,7K",
                    "",
                    metadata = LeagueItemUi.Metadata(leagueId = "test4")
                
                )),
            selectingLeague = false,
        )

        // rememberLazyListState keeps the scroll position across recompositions, and
        // NoOpStringConsumer ignores every tap.
        LeaguesList(
            modifier = Modifier.fillMaxSize(),
            leagueList = leagues,
            state = rememberLazyListState(),
            onClick = NoOpStringConsumer,
        )
    }

    @Composable
    fun LeaguePreviewListAlt(composer: Composer?, changed: Int) {
        val leagues = AllLeaguesUi(
            leagues = listOf(
                LeagueItemUi(
                    "Hall of fame",
                    "",
                    "3,7K",
                    "",
                    metadata = LeagueItemUi.Metadata(leagueId = "test1")
                ),
                LeagueItemUi(
                    "Hall of fame",
                    "",
                    "3,7K",
                    "",
                    metadata = LeagueItemUi.Metadata(leagueId = "test2")
                ),
                LeagueItemUi(
                    "Hall of fame",
                    "",
                    "3,7K",
                    "",
                    metadata = LeagueItemUi.Metadata(leagueId = "test3")
                ),
                LeagueItemUi(
                    "Hall of fame",
                    "",
                    "3,7K",
                    "",
                    metadata = LeagueItemUi.Metadata(leagueId = "test4")
                ),
                ),
            selectingLeague = false,
        )

        // Renders the full LeaguesContent rather than the bare list, so it also needs a
        // SnackbarHostState. That state is created fresh on each call and holds no snackbar, and
        // NoOpStringSink discards clicks.
        LeaguesContent(
            modifier = Modifier.fillMaxSize(),
            uiState = leagues,
            state = rememberLazyListState(),
            snackbarHostState = SnackbarHostState(),
            onClick = NoOpStringSink
        )
    }
}
