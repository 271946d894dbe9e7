/*
 * Converts a competition league's JSON object to and from the CompetitionLeague data class.
 * fromJson walks the object field by field and keeps each value in a nullable local until the
 * object ends, then builds the league. toJson writes all eight fields in RESPONSE_NAMES order,
 * nulls included. The nested logo goes through SmallValueAdapter, wrapped so that a JSON null
 * gives a null logo.
 */
package app.graphql2

import app.graphql2.UserPeriodCompetitionLeague.CompetitionLeague
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * Reads and writes the competitionLeague of UserPeriodCompetitionLeague's periodCompetitionDivision;
 * banner, maxNorneFenCoins and logo may be null.
 */
object BannerAdapter : Adapter<CompetitionLeague> {
    /**
     * Each index here is a when branch in fromJson, so reordering or inserting a name means
     * renumbering those branches.
     */
    val RESPONSE_NAMES = listOf("id", "banner", "trackingName", "rank", "name", "bannerTextColor", "maxNorneFenCoins", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionLeague {
        var id: String? = null
        var banner: String? = null
        var trackingName: String? = null
        var rank: Int? = null
        var name: String? = null
        var bannerTextColor: String? = null
        var maxNorneFenCoins: Int? = null
        var logo: UserPeriodCompetitionLeague.Logo? = null
        while (true) {
            // selectName gives the position of the next field in RESPONSE_NAMES, and any other
            // result leaves the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> banner = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> trackingName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> rank = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> bannerTextColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> maxNorneFenCoins = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // obj(..., false) reads the logo unbuffered, straight from the stream, and
                // nullable passes a JSON null through as null.
                7 -> logo = Adapters.nullable(Adapters.obj(SmallValueAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, trackingName, rank, name and bannerTextColor are required, so a missing one makes !!
        // throw NullPointerException; banner, maxNorneFenCoins and logo may stay null.
        return CompetitionLeague(id!!, banner, trackingName!!, rank!!, name!!, bannerTextColor!!, maxNorneFenCoins, logo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionLeague) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("banner")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.banner)
        writer.name("trackingName")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.trackingName)
        writer.name("rank")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("bannerTextColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.bannerTextColor)
        writer.name("maxNorneFenCoins")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxNorneFenCoins)
        writer.name("logo")
        Adapters.nullable(Adapters.obj(SmallValueAdapter, false)).toJson(writer, customScalarAdapters, value.logo)
    }
}
