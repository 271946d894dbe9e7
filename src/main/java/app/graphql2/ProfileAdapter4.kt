/*
 * Converts a ranking user object with seven keys to and from DranoVioUserRanking.User. Reading
 * accepts keys in any order and requires only publicId and name. Writing emits all seven keys in a
 * fixed order, each one even when its value is null. Nested values go through
 * PeriodCompetitionDivisionAdapter2, SerialAdapter5 and StateEnumAdapter, each wrapped in
 * nullable.
 */
package app.graphql2

import app.input.adapters.StateEnumAdapter
import app.inputs.AvatarFrame
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.adapterOf
import i9.d_2.nullable
import i9.d_2.NullableBooleanAdapter as nullableBooleanAdapter
import i9.d_2.nullableStringAdapter
import i9.d_2.stringAdapter

object ProfileAdapter4 : Adapter2<DranoVioUserRanking.User> {
    /**
     * The split yields seven names whose positions are the indices handled below. A doubled space
     * would insert an empty name and shift every later index by one.
     */
    val fieldNames = "publicId name avatar2d telsaTo periodCompetitionInfos clubSubscription avatarFrame".split(" ")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DranoVioUserRanking.User {
        var publicId: String? = null
        var name: String? = null
        var avatar2d: String? = null
        var telsaTo: Boolean? = null
        // Every field except publicId and name may stay null, so an input holding only those two
        // keys yields a User with five null fields.
        var periodCompetitionInfos: DranoVioUserRanking.PeriodCompetitionInfos? = null
        var clubSubscription: DranoVioUserRanking.ClubSubscription? = null
        var avatarFrame: AvatarFrame? = null

        loop@while(true) {
            when(reader.selectName(fieldNames)) {
                0 -> publicId = stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar2d = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> telsaTo = nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> periodCompetitionInfos = nullable(adapterOf(PeriodCompetitionDivisionAdapter2)).fromJson(reader, customScalarAdapters)
                5 -> clubSubscription = nullable(adapterOf(SerialAdapter5)).fromJson(reader, customScalarAdapters)
                // avatarFrame is an AvatarFrame produced by StateEnumAdapter, and the nullable
                // wrapper lets a JSON null through as null.
                6 -> avatarFrame = nullable(StateEnumAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // publicId and name are asserted with !!, so a payload lacking either key fails here with
        // NullPointerException. The other fields pass through as read, null or not.
        return DranoVioUserRanking.User(
            publicId = publicId!!,
            name = name!!,
            avatar2d = avatar2d,
            telsaTo = telsaTo,
            periodCompetitionInfos = periodCompetitionInfos,
            clubSubscription = clubSubscription,
            avatarFrame = avatarFrame
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DranoVioUserRanking.User) {
        writer.name("publicId")
        stringAdapter.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("name")
        stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("avatar2d")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar2d)
        writer.name("telsaTo")
        nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.telsaTo)
        writer.name("periodCompetitionInfos")
        nullable(adapterOf(PeriodCompetitionDivisionAdapter2)).toJson(writer, customScalarAdapters, value.periodCompetitionInfos)
        writer.name("clubSubscription")
        nullable(adapterOf(SerialAdapter5)).toJson(writer, customScalarAdapters, value.clubSubscription)
        writer.name("avatarFrame")
        nullable(StateEnumAdapter).toJson(writer, customScalarAdapters, value.avatarFrame)
    }
}
