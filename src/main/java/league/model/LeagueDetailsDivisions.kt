package league.model

import app.graphics.paint.Color2

/**
 * Unlike CompetitionDivision, no field has a default. Only the neighbouring league names and
 * maxNorneFenCoins may be null.
 */
data class LeagueDetailsDivisions(
    val divisions: List<PeriodDivision>,
    val nextLeagueName: String?,
    val previousLeagueName: String?,
    val name: String,
    val id: String,
    val rank: Int,
    val banner: String,
    val usersCount: Int,
    val logoUrl: String,
    val bannerTextColor: Color2,
    val backgroundColor: Color2,
    val accentColor: Color2,
    val maxNorneFenCoins: Int?,
)
