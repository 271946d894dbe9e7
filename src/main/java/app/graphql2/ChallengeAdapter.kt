/*
 * Converts a UserCard to and from JSON one field at a time. fromJson stores each field in a
 * nullable local as its name is met, in any order, and then builds the UserCard. toJson writes the
 * fields back in a fixed order. The two dates use the custom scalar adapter for DateScalar.type,
 * and the nested category and team objects go to CardSquadAdapter and TeamBrandingAdapter.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils
import app.graphql.adapters.PrimitiveAdapterUtils
import app.graphql.adapters.ScalarAdapters
import i9.Adapter as Adapter2
import i9.d_2.booleanAdapter
import i9.d_2.doubleScalar
import i9.d_2.intAdapter
import i9.d_2.intScalar
import i9.d_2.list
import i9.d_2.nullable
import i9.d_2.obj
import i9.d_2.stringAdapter
import i9.d_2.stringScalar
import i9.CustomScalarAdapters
import app.inputs.DateScalar
import m9.JsonReader
import m9.JsonWriter
import org.threeten.bp.LocalDate

object ChallengeAdapter : Adapter2<UserCard> {
    /**
     * The position of each name here is the branch number in fromJson's when. Adding, removing or
     * reordering a name means renumbering the branches; for example "category" sits at index 6 and
     * is read by branch 6.
     */
    val fieldNames = listOf("id", "isAvailable", "level", "description", "teamId", "eventId", "category", "team", "leagueIds", "userQuantity", "userLevel", "serial", "stock", "printed", "bonusCurrentLevel", "bonusNextLevel", "coinsNextLevel", "cardsQuantityNextLevel", "assetUrl", "startDate", "endDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCard {
        var id: String? = null
        var isAvailable: Boolean? = null
        var level: Int? = null
        var description: String? = null
        var teamId: String? = null
        var eventId: String? = null
        var category: UserCard.Category? = null
        var team: UserCard.Team? = null
        var leagueIds: List<String?>? = null
        var userQuantity: Int? = null
        var userLevel: Int? = null
        var serial: String? = null
        var stock: Int? = null
        var printed: Int? = null
        var bonusCurrentLevel: Double? = null
        var bonusNextLevel: Double? = null
        var coinsNextLevel: Int? = null
        var cardsQuantityNextLevel: Int? = null
        var assetUrl: String? = null
        var startDate: LocalDate? = null
        var endDate: LocalDate? = null
        // Each pass reads one field. A field missing from the JSON leaves its local null, and a
        // repeated name overwrites the earlier value.
        while (true) {
            // Any result other than 0 through 20 breaks out of the loop and moves on to building
            // the card.
            when (reader.selectName(fieldNames)) {
                // id, isAvailable, level and teamId use the non-null adapters and are unwrapped
                // with !! below, so they are required. The other fields use nullable scalars and
                // may stay null.
                0 -> id = stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isAvailable = booleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> level = intAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = stringScalar.fromJson(reader, customScalarAdapters)
                4 -> teamId = stringAdapter.fromJson(reader, customScalarAdapters)
                5 -> eventId = stringScalar.fromJson(reader, customScalarAdapters)
                // The nullable wrapper lets category be a JSON null; a non-null object is handed
                // to CardSquadAdapter.
                6 -> category = nullable(obj(CardSquadAdapter)).fromJson(reader, customScalarAdapters)
                7 -> team = nullable(obj(TeamBrandingAdapter)).fromJson(reader, customScalarAdapters)
                // leagueIds may be null as a whole, and each element may also be null, matching
                // List<String?>?.
                8 -> leagueIds = nullable(list(stringScalar)).fromJson(reader, customScalarAdapters)
                9 -> userQuantity = intScalar.fromJson(reader, customScalarAdapters)
                10 -> userLevel = intScalar.fromJson(reader, customScalarAdapters)
                11 -> serial = stringScalar.fromJson(reader, customScalarAdapters)
                12 -> stock = intScalar.fromJson(reader, customScalarAdapters)
                13 -> printed = intScalar.fromJson(reader, customScalarAdapters)
                14 -> bonusCurrentLevel = doubleScalar.fromJson(reader, customScalarAdapters)
                15 -> bonusNextLevel = doubleScalar.fromJson(reader, customScalarAdapters)
                16 -> coinsNextLevel = intScalar.fromJson(reader, customScalarAdapters)
                17 -> cardsQuantityNextLevel = intScalar.fromJson(reader, customScalarAdapters)
                18 -> assetUrl = stringScalar.fromJson(reader, customScalarAdapters)
                // Both dates are read through AdapterUtils.readCustomScalar with DateScalar.type,
                // which is the same type key that toJson passes to adapterFor for these fields.
                19 -> startDate = AdapterUtils.readCustomScalar(customScalarAdapters, DateScalar.type, reader, customScalarAdapters)
                20 -> endDate = AdapterUtils.readCustomScalar(customScalarAdapters, DateScalar.type, reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException if id, isAvailable, level or teamId was absent or null in
        // the JSON. Every other field passes through exactly as read.
        return UserCard(id!!, isAvailable!!, level!!, description, teamId!!, eventId, category, team, leagueIds, userQuantity, userLevel, serial, stock, printed, bonusCurrentLevel, bonusNextLevel, coinsNextLevel, cardsQuantityNextLevel, assetUrl, startDate, endDate)
    }

    /**
     * Writes name and value pairs into an object the caller has already opened; this method
     * neither begins nor ends the object itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCard) {
        writer.name("id")
        stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isAvailable")
        PrimitiveAdapterUtils.writeField(value.isAvailable, booleanAdapter, writer, customScalarAdapters, "level")
        ScalarAdapters.writeField(value.level, intAdapter, writer, customScalarAdapters, "description")
        stringScalar.toJson(writer, customScalarAdapters, value.description)
        writer.name("teamId")
        stringAdapter.toJson(writer, customScalarAdapters, value.teamId)
        writer.name("eventId")
        stringScalar.toJson(writer, customScalarAdapters, value.eventId)
        writer.name("category")
        nullable(obj(CardSquadAdapter)).toJson(writer, customScalarAdapters, value.category)
        writer.name("team")
        nullable(obj(TeamBrandingAdapter)).toJson(writer, customScalarAdapters, value.team)
        writer.name("leagueIds")
        nullable(list(stringScalar)).toJson(writer, customScalarAdapters, value.leagueIds)
        writer.name("userQuantity")
        intScalar.toJson(writer, customScalarAdapters, value.userQuantity)
        writer.name("userLevel")
        intScalar.toJson(writer, customScalarAdapters, value.userLevel)
        writer.name("serial")
        stringScalar.toJson(writer, customScalarAdapters, value.serial)
        writer.name("stock")
        intScalar.toJson(writer, customScalarAdapters, value.stock)
        writer.name("printed")
        intScalar.toJson(writer, customScalarAdapters, value.printed)
        writer.name("bonusCurrentLevel")
        doubleScalar.toJson(writer, customScalarAdapters, value.bonusCurrentLevel)
        writer.name("bonusNextLevel")
        doubleScalar.toJson(writer, customScalarAdapters, value.bonusNextLevel)
        writer.name("coinsNextLevel")
        intScalar.toJson(writer, customScalarAdapters, value.coinsNextLevel)
        writer.name("cardsQuantityNextLevel")
        intScalar.toJson(writer, customScalarAdapters, value.cardsQuantityNextLevel)
        writer.name("assetUrl")
        stringScalar.toJson(writer, customScalarAdapters, value.assetUrl)
        writer.name("startDate")
        // Writing looks up the LocalDate adapter with adapterFor and wraps it in nullable, so a
        // missing start or end date is written as a JSON null.
        nullable(customScalarAdapters.adapterFor<LocalDate>(DateScalar.type)).toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        nullable(customScalarAdapters.adapterFor<LocalDate>(DateScalar.type)).toJson(writer, customScalarAdapters, value.endDate)
    }
}
