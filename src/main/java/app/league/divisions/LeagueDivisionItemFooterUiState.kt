/*
 * Immutable display state for a league division item footer; the no-argument constructor yields
 * empty text, zero counts, no coin cap, both flags false and fixed default colours.
 */
package app.league.divisions

import androidx.compose.ui.graphics.Color

data class LeagueDivisionItemFooterUiState(
    val leagueBanner: String,
    val leagueIcon: String,
    val leagueName: String,
    val userCount: Int,
    val leagueUserRating: Int,
    val coinsCaps: Int?,
    val isUserClub: Boolean,
    val bottomRounded: Boolean,
    val backgroundColor: Color,
    val backgroundItem: Color,
    val previousBackground: Color
) {
    /** Empty footer, the placeholder a new LeagueItem.StateItem holds. */
    constructor() : this("", "", "", 0, 0, null, false, false, Color(0xFFFFA083), Color(0xFFF56258), Color(0xFFFFA083))
}
