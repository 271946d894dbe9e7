/*
 * Screen state for the league divisions page: a loading flag, the league items, the footer colour,
 * the banner, and an optional scroll direction.
 */
package app.league.divisions

import androidx.compose.ui.graphics.Color
import league.ui2.LeagueBannerUi
import league.ui2.LeagueItem

data class LeagueDivisionsPageState(
  val isLoading: Boolean,
  val items: List<LeagueItem>,
  val listFooterColor: Color,
  val bannerUi: LeagueBannerUi,
  val scrollDirection: ScrollDirection?,
)
