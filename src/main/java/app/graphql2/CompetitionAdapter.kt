/*
 * Converts a DranoVioDetails value to and from the fields of a JSON object, one key per property.
 * write emits the keys in a fixed sequence into an object the caller has already begun. It hands
 * nested objects to LeagueAdapter, TypenameAdapter, TypenameWrapperAdapter3 and
 * TypedContentAdapter, and date values to adapters taken from customScalarAdapters. read walks the
 * keys through FIELD_NAMES, stores each value in a local nullable variable by its index, and
 * builds the result once the loop ends. FIELD_NAMES, read's branches and write therefore have to
 * be changed together whenever a field is added or moved.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object CompetitionAdapter {

    /**
     * Calls no beginObject or endObject itself, so the caller must open the object first and close
     * it afterwards. Every key is named unconditionally, whatever its value. Properties that may
     * be null go through nullable or NullableString adapters, and required ones use the plain
     * adapters.
     */
    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DranoVioDetails
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("publicId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("competition")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.competition)
        writer.name("competitionI18n")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.competitionI18n)
        writer.name("iconEmoji")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconEmoji)
        writer.name("iconUrl")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("backgroundColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
        writer.name("owner")
        // owner is required here, with no nullable wrapper, which matches the owner!! check in
        // read.
        Adapters.obj(LeagueAdapter).toJson(writer, customScalarAdapters, value.owner)

        writer.name("gameEventIds")
        // The list as a whole may be null, but each of its elements goes through the non-null
        // StringAdapter.
        Adapters.nullable(Adapters.list(Adapters.StringAdapter)).toJson(writer, customScalarAdapters, value.gameEventIds)

        writer.name("dayStart")
        // The date fields use the date adapter and read them as LocalDate, while removedAt,
        // startDate, endDate and lastMessageDatetime use the date-time adapter; both adapters are
        // obtained from the customScalarAdapters passed in.
        customScalarAdapters.dateWrapperAdapter().toJson(writer, customScalarAdapters, value.dayStart)

        writer.name("dayEnd")
        Adapters.nullable(customScalarAdapters.dateWrapperAdapter())
            .toJson(writer, customScalarAdapters, value.dayEnd)

        writer.name("removedAt")
        Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter())
            .toJson(writer, customScalarAdapters, value.removedAt)

        writer.name("startDate")
        customScalarAdapters.dateTimeWrapperAdapter().toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter())
            .toJson(writer, customScalarAdapters, value.endDate)

        writer.name("isFinished")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinished)
        writer.name("channel")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.channel)
        writer.name("usersCount")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.usersCount)
        writer.name("currentUserRanking")
        // currentUserRanking may be null, whereas userRankings, written next, is a required list.
        Adapters.nullable(Adapters.obj(TypenameAdapter, true)).toJson(writer, customScalarAdapters, value.currentUserRanking)
        writer.name("userRankings")
        Adapters.list(Adapters.obj(TypenameWrapperAdapter3, true)).toJson(writer, customScalarAdapters, value.userRankings)

        writer.name("brandCampaign")
        Adapters.nullable(Adapters.obj(TypedContentAdapter, true)).toJson(writer, customScalarAdapters, value.brandCampaign)

        writer.name("lastMessageDatetime")
        Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter())
            .toJson(writer, customScalarAdapters, value.lastMessageDatetime)
    }

    /**
     * Positions matter: read's when branches are numbered by index in this list, so
     * "backgroundColor" at index 7 lands in branch 7. Inserting or reordering a name without
     * renumbering read would send values into the wrong variables.
     */
    val FIELD_NAMES = listOf(
        "id",
        "publicId",
        "name",
        "competition",
        "competitionI18n",
        "iconEmoji",
        "iconUrl",
        "backgroundColor",
        "owner",
        "gameEventIds",
        "dayStart",
        "dayEnd",
        "removedAt",
        "startDate",
        "endDate",
        "isFinished",
        "channel",
        "usersCount",
        "currentUserRanking",
        "userRankings",
        "brandCampaign",
        "lastMessageDatetime",
    )

    /**
     * Keys may arrive in any order. Each key found sets its variable, and a repeated key
     * overwrites the earlier value. Properties absent from the input stay null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DranoVioDetails {
        var id: String? = null
        var publicId: String? = null
        var name: String? = null
        var competition: String? = null
        var competitionI18n: String? = null
        var iconEmoji: String? = null
        var iconUrl: String? = null
        var backgroundColor: String? = null
        var owner: DranoVioDetails.Owner? = null
        var gameEventIds: List<String>? = null
        var dayStart: LocalDate? = null
        var dayEnd: LocalDate? = null
        var removedAt: h90.h_2? = null
        var startDate: h90.h_2? = null
        var endDate: h90.h_2? = null
        var isFinished: Boolean? = null
        var channel: String? = null
        var usersCount: Int? = null
        var currentUserRanking: DranoVioDetails.CurrentUserRanking? = null
        var userRankings: List<DranoVioDetails.UserRanking>? = null
        var brandCampaign: DranoVioDetails.BrandCampaign? = null
        var lastMessageDatetime: h90.h_2? = null

        // The loop ends as soon as selectName yields anything outside 0 to 21, which falls to the
        // else branch.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> competition = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> competitionI18n = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> iconEmoji = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> iconUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> backgroundColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> owner = Adapters.obj(LeagueAdapter).fromJson(reader, customScalarAdapters)
                9 -> gameEventIds = Adapters.nullable(Adapters.list(Adapters.StringAdapter)).fromJson(reader, customScalarAdapters)
                10 -> dayStart = customScalarAdapters.dateWrapperAdapter().fromJson(reader, customScalarAdapters)

                11 -> dayEnd = Adapters.nullable(customScalarAdapters.dateWrapperAdapter()).fromJson(reader, customScalarAdapters)
                12 -> removedAt = Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter()).fromJson(reader, customScalarAdapters)

                // Unlike endDate, startDate is required and uses the non-null date-time adapter.
                13 -> {
                    startDate = customScalarAdapters.dateTimeWrapperAdapter().fromJson(reader, customScalarAdapters)
                }

                14 -> endDate = Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter()).fromJson(reader, customScalarAdapters)
                15 -> isFinished = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                16 -> channel = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                17 -> usersCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                18 -> currentUserRanking = Adapters.nullable(Adapters.obj(TypenameAdapter, true)).fromJson(reader, customScalarAdapters)
                19 -> userRankings = Adapters.list(Adapters.obj(TypenameWrapperAdapter3, true)).fromJson(reader, customScalarAdapters)
                20 -> brandCampaign = Adapters.nullable(Adapters.obj(TypedContentAdapter, true)).fromJson(reader, customScalarAdapters)
                21 -> lastMessageDatetime = Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter()).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Required properties are unwrapped with !!. A missing id, publicId, name,
        // backgroundColor, owner, dayStart, startDate, isFinished, usersCount or userRankings
        // therefore throws NullPointerException here, after the loop has ended. Optional
        // properties pass through as null.
        return DranoVioDetails(
            id = id!!,
            publicId = publicId!!,
            name = name!!,
            competition = competition,
            competitionI18n = competitionI18n,
            iconEmoji = iconEmoji,
            iconUrl = iconUrl,
            backgroundColor = backgroundColor!!,
            owner = owner!!,
            gameEventIds = gameEventIds,
            dayStart = dayStart!!,
            dayEnd = dayEnd,
            removedAt = removedAt,
            startDate = startDate!!,
            endDate = endDate,
            isFinished = isFinished!!,
            channel = channel,
            usersCount = usersCount!!,
            currentUserRanking = currentUserRanking,
            userRankings = userRankings!!,
            brandCampaign = brandCampaign,
            lastMessageDatetime = lastMessageDatetime,
        )
    }
}
