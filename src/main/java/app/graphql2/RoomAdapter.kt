/*
 * Converts a public squad between JSON and PublicSquad. fromJson reads seventeen keys into locals
 * by their position in fieldNames. It then rewinds the reader and lets ProfileAdapter parse the
 * same object into the squadAvatar fragment before building the result. toJson writes the
 * seventeen keys in list order, then lets ProfileAdapter append its own fields into the same open
 * object, mirroring the second read. Date and date-time values pass through the registered custom
 * scalar adapters, and the date-time is held wrapped in h90.DateTime.
 */
package app.graphql2

import app.inputs.DateScalar
import app.inputs.DateTimeScalar
import app.inputs.SquadTheme as ThemeType
import app.graphql.runtime.ReaderHelpers
import h90.DateTime as DateTimeWrapper

object RoomAdapter: ResponseAdapters.Adapter2<PublicSquad> {
    /**
     * Each name's position is its case number in fromJson, for example "theme" at 10 and "me" at
     * 16. A new key must be appended here with a matching case, or every case after an insertion
     * must be renumbered.
     */
    val fieldNames: List<String> = listOf("__typename", "publicId", "name",
        "usersCount", "createdAt", "isInfluencer", "isPublic",
        "isOfficial", "isHide", "influencers", "theme", "webviewUrl",
        "lastMessageDatetime", "topRankedUsers", "lastWinner", "publicUsers",
        "me")

    override fun fromJson(
        reader: JsonIo.JsonReader,
        customScalarAdapters: ResponseAdapters.CustomScalarAdapters
    ): PublicSquad {
        // All locals start null. When the loop ends, thirteen of them are forced with !!, and only
        // influencers, webviewUrl, lastMessageDatetime and me may stay null.
        var usersCount: Int? = null
        var isInfluencer: Boolean? = null
        var isPublic: Boolean? = null
        var isOfficial: Boolean? = null
        var isHide: Boolean? = null
        var typename: String? = null
        var publicId: String? = null
        var name: String? = null
        var createdAt: LocalDate? = null
        var influencers: List<String>? = null
        var theme: ThemeType? = null
        var webviewUrl: String? = null
        var lastMessageDatetime: h90.DateTime? = null
        var topRankedUsers: List<PublicSquad.TopRankedUser>? = null
        var lastWinner: List<PublicSquad.LastWinner>? = null
        var publicUsers: List<PublicSquad.PublicUser>? = null
        var me: PublicSquad.Me? = null
        while(true) {
            when(reader.selectName(this.fieldNames)) {
                0 -> typename = ResponseAdapters.Adapters.stringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> publicId = ResponseAdapters.Adapters.stringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> name = ResponseAdapters.Adapters.stringAdapter.fromJson(reader, customScalarAdapters) as String?
                3 -> usersCount = ResponseAdapters.Adapters.intAdapter.fromJson(reader, customScalarAdapters) as Int?
                // the registered Date and DateTime adapters give threeten values, wrapped here
                4 -> createdAt = (customScalarAdapters.adapterFor(DateScalar.dateScalar).fromJson(reader, customScalarAdapters) as org.threeten.bp.LocalDate?)
                5 -> isInfluencer = ResponseAdapters.Adapters.booleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                6 -> isPublic = ResponseAdapters.Adapters.booleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                7 -> isOfficial = ResponseAdapters.Adapters.booleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                8 -> isHide = ResponseAdapters.Adapters.booleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                9 -> influencers = ResponseAdapters.Adapters.nullable(ResponseAdapters.Adapters.list(ResponseAdapters.Adapters.stringAdapter)).fromJson(reader, customScalarAdapters) as List<String>?
                10 -> theme = ThemeType.safeValueOf(ReaderHelpers.readString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
                11 -> webviewUrl = ResponseAdapters.Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                12 -> lastMessageDatetime = (ResponseAdapters.Adapters.nullable(customScalarAdapters.adapterFor(DateTimeScalar.dateTimeScalar)).fromJson(reader, customScalarAdapters) as org.threeten.bp.LocalDateTime?)?.let(::DateTimeWrapper)
                // The lists of top ranked users, last winners and public users are required: each
                // is read without a nullable wrapper and forced when the squad is built.
                13 -> topRankedUsers = ResponseAdapters.Adapters.list(ResponseAdapters.Adapters.withNullability(UserDataAdapter, false)).fromJson(reader, customScalarAdapters)
                14 -> lastWinner = ResponseAdapters.Adapters.list(ResponseAdapters.Adapters.withNullability(UserWrapperAdapter, false)).fromJson(reader, customScalarAdapters)
                15 -> publicUsers = ResponseAdapters.Adapters.list(ResponseAdapters.Adapters.withNullability(DranoVioCompetitionAdapter, true)).fromJson(reader, customScalarAdapters)
                // me is the only nested object that may be absent, so only it gets the outer
                // nullable wrapper.
                16 -> me = ResponseAdapters.Adapters.nullable(ResponseAdapters.Adapters.withNullability(ColorJoinedAtAdapter2, false)).fromJson(reader, customScalarAdapters)
                else -> {
                    // the profile fragment is read from the same object again
                    reader.rewind()
                    // squadAvatar is built before the !! checks, so a failure inside
                    // ProfileAdapter surfaces before any missing-key error.
                    val squadAvatar = ProfileAdapter.fromJson(reader, customScalarAdapters)
                    // Example: a response lacking "createdAt" leaves createdAt null, and
                    // createdAt!! throws NullPointerException. A response with "webviewUrl": null
                    // builds normally with a null webviewUrl. Arguments are positional and must
                    // follow the PublicSquad constructor.
                    return PublicSquad(
                        typename!!, publicId!!, name!!,
                        usersCount!!, createdAt!!, isInfluencer!!,
                        isPublic!!, isOfficial!!, isHide!!,
                        influencers, theme!!,
                        webviewUrl,
                        lastMessageDatetime,
                        topRankedUsers!!, lastWinner!!,
                        publicUsers!!, me,
                        squadAvatar
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonIo.JsonWriter,
        customScalarAdapters: ResponseAdapters.CustomScalarAdapters,
        value: PublicSquad
    ) {
        writer.name("__typename")
        ResponseAdapters.Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("publicId")
        ResponseAdapters.Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("name")
        ResponseAdapters.Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("usersCount")
        ResponseAdapters.Adapters.intAdapter.toJson(writer, customScalarAdapters, value.usersCount)
        writer.name("createdAt")
        // createdAt is written through the registered Date scalar adapter with no nullable
        // wrapper, just as fromJson reads it.
        customScalarAdapters.adapterFor(DateScalar.dateScalar).toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("isInfluencer")
        ResponseAdapters.Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isInfluencer)
        writer.name("isPublic")
        ResponseAdapters.Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
        writer.name("isOfficial")
        ResponseAdapters.Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isOfficial)
        writer.name("isHide")
        ResponseAdapters.Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isHide)
        writer.name("influencers")
        ResponseAdapters.Adapters.nullable(ResponseAdapters.Adapters.list(ResponseAdapters.Adapters.stringAdapter)).toJson(writer, customScalarAdapters, value.influencers)
        writer.name("theme")
        // theme bypasses the adapters: its rawValue string goes straight to the writer. fromJson
        // reads a plain string and maps it through ThemeType.safeValueOf, so both directions rely
        // on the same raw strings.
        writer.value(value.theme.rawValue)
        writer.name("webviewUrl")
        ResponseAdapters.Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.webviewUrl)
        writer.name("lastMessageDatetime")
        // raw unwraps the h90.DateTime before the DateTime scalar adapter writes it. A null
        // date-time goes through the nullable wrapper.
        ResponseAdapters.Adapters.nullable(customScalarAdapters.adapterFor(DateTimeScalar.dateTimeScalar)).toJson(writer, customScalarAdapters, value.lastMessageDatetime?.raw)
        writer.name("topRankedUsers")
        ResponseAdapters.Adapters.list(ResponseAdapters.Adapters.withNullability(UserDataAdapter, false)).toJson(writer, customScalarAdapters, value.topRankedUsers)
        writer.name("lastWinner")
        ResponseAdapters.Adapters.list(ResponseAdapters.Adapters.withNullability(UserWrapperAdapter, false)).toJson(writer, customScalarAdapters, value.lastWinner)
        writer.name("publicUsers")
        ResponseAdapters.Adapters.list(ResponseAdapters.Adapters.withNullability(DranoVioCompetitionAdapter, true)).toJson(writer, customScalarAdapters, value.publicUsers)
        writer.name("me")
        ResponseAdapters.Adapters.nullable(ResponseAdapters.Adapters.withNullability(ColorJoinedAtAdapter2, false)).toJson(writer, customScalarAdapters, value.me)
        // No name precedes this call, so the profile fragment's keys land in the same object. That
        // is what lets fromJson recover squadAvatar by rewinding.
        ProfileAdapter.toJson(writer, customScalarAdapters, value.squadAvatar)
    }
}
