/*
 * Fills a lazy list with one tappable card per league in an AllLeaguesUi, and each card is a
 * LeagueItem. The league list and a click callback are bound at construction. The callback
 * receives the tapped league's leagueId. Invoking the builder with a LazyListScope adds the items.
 * Cards show a shimmer placeholder while selectingLeague is true.
 */
package app.league.ui4

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.graphics.paint.*
import androidx.compose.ui.unit.dp
import border.BadgeFactory
import com.selmenix.feature.league.core.ui.allleagues.LeagueItem
import app.media.surface
import interaction.clickableWithTag
import league.ui.AllLeaguesUi
import placeholder.fade
import placeholder.shimmerPlaceholder

internal class LeagueListBuilder(
    private val leagueList: AllLeaguesUi,
    private val onClick: (String) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        val leagues = leagueList.leagues

        // Adds leagues.size items, so an empty list adds none. Items are keyed by leagueId through
        // LeagueNameGetter, so Compose keeps each card's state with its league when the list
        // changes. Compose lazy lists need distinct keys, so two leagues sharing an id would break
        // this list. contentType is null for every item.
        lazyListScope.items(
            count = leagues.size,
            key = { index -> LeagueNameGetter(leagues[index]) },
            contentType = { index -> NullLeagueSelector(leagues[index]) }
        ) { index ->
            val league = leagues[index]

            // Placeholder is shown while the list is in its selecting state
            val shimmerModifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.461f)
                .shimmerPlaceholder(
                    isVisible = leagueList.selectingLeague,
                    shape = RoundedCornerShape(16.dp),
                    primaryColor = Color.n,
                    shimmerBrush = fade(Color(0x122D2338)),
                )

            // The size comes from shimmerModifier: full width, with a height of width divided by
            // 1.461, so a 292 dp width gives about 200 dp. The tap target carries the test tag
            // league_<leagueId>, for example league_test1. The 1 dp bottom padding between the two
            // surface calls places the second surface 1 dp above the bottom of the first, bordered
            // one.
            val itemModifier = shimmerModifier
                .clickableWithTag(
                    "league_${league.metadata.leagueId}",
                    onClick = { onClick(league.metadata.leagueId) }
                )
                .surface(
                    RoundedCornerShape(16.dp),
                    Color.c.copy(alpha = 0.07f),
                    BadgeFactory.borderStroke(Color(0xFFD8D8D8), 0.25.dp)
                )
                .padding(bottom = 1.dp)
                .surface(RoundedCornerShape(16.dp), Color.g)
                .b()

            // The same leagueId callback also goes to LeagueItem as its own onClick.
            LeagueItem(
                modifier = itemModifier,
                league = league,
                onClick = { onClick(league.metadata.leagueId) },
            )
        }
    }
}
