package app.competition.models

import androidx.compose.ui.graphics.Color

/**
 * tinyLogo and maxNorneFenCoins may be null; every other field is required.
 */
data class UserCompetitionLeague(
    val id: String,
    val name: String,
    val banner: String,
    val trackingName: String,
    val rank: Int,
    val bannerTextColor: Color,
    val tinyLogo: String?,
    val maxNorneFenCoins: Int?,
)
