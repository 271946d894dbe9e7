package app.locale

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.competition.models.UserModel
import com.selmenix.squad.R

/**
 * A play region: the league a user plays in. [id] is the league id the server takes
 * (`userRegister(leagueId:)`, `userLeague(leagueId:)`) and gives back as the user's league id;
 * [region] keys region-specific caches. The community links are null where the region has none.
 */
enum class Country(
    val id: Int,
    val region: String,
    @DrawableRes val flagRes: Int,
    @StringRes val nameRes: Int,
    val discord: String? = null,
    val instagram: String? = null,
    val x: String? = null,
    val tikTok: String? = null,
    val youtube: String? = null,
    val facebook: String? = null,
) {
    FR(1, "fr", R.drawable.flag_fr, R.string.country_name_fr),
    UK(2, "uk", R.drawable.flag_uk, R.string.country_name_uk),
    US(3, "us", R.drawable.flag_us, R.string.country_name_us),
    ES(4, "es", R.drawable.flag_es, R.string.country_name_es),
    IT(5, "it", R.drawable.flag_it, R.string.country_name_it),
    DE(6, "de", R.drawable.flag_de, R.string.country_name_de);

    fun flagResId(): Int = flagRes

    fun nameResId(): Int = nameRes

    fun discordUrl(): String? = discord

    fun instagramUrl(): String? = instagram

    fun facebookUrl(): String? = facebook

    fun twitterUrl(): String? = x

    fun youtubeUrl(): String? = youtube

    companion object {
        val all: List<Country> = entries.toList()

        /** An unknown league id falls back to the default league, 1. */
        fun fromId(id: Int): Country = entries.firstOrNull { it.id == id } ?: FR
    }
}

/** The user's play region, from the league id the user query gives ("1" when it gives none). */
fun UserModel.getPlayRegion(): Country = Country.fromId(league?.validCompetitionLeagueId?.toIntOrNull() ?: 1)

/** [getPlayRegion] under the names its callers use. */
object PlayRegions {
    fun countryOf(user: UserModel): Country = user.getPlayRegion()

    fun forUser(user: UserModel): Country = user.getPlayRegion()

    fun fromUser(user: UserModel): Country = user.getPlayRegion()

    fun regionFor(user: UserModel): Country = user.getPlayRegion()
}
