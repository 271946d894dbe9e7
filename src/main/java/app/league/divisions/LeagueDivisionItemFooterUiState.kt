package app.league.divisions

import androidx.compose.ui.graphics.Color

/**
 * Only coinsCaps may be null; every other field, including colors, is required.
 */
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
)
