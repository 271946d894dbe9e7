/*
 * Converts a LeagueRanking User to and from JSON. fromJson reads seven named fields into local
 * nullables, using nested adapters for the competition infos, avatar frame and club subscription,
 * and it requires only publicId and name. toJson writes all seven keys in fieldNames order,
 * including the null ones.
 */
package app.graphql2

import app.input.adapters.StateEnumAdapter
import app.inputs.AvatarFrame
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import app.graphql2.LeagueRanking.ClubSubscription
import app.graphql2.LeagueRanking.User
import app.graphql2.LeagueRanking.PeriodCompetitionInfos

val UserAdapter3 = object: Adapter2<User> {
    // List positions match the when branches below, so inserting a name means renumbering every
    // later branch.
    val fieldNames: List<String>
        get() = listOf("publicId", "name", "avatar2d", "telsaTo", "periodCompetitionInfos", "avatarFrame", "clubSubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User {
        var publicId: String? = null
        var name: String? = null
        var avatar2d: String? = null
        var telsaTo: Boolean? = null
        var periodCompetitionInfos: PeriodCompetitionInfos? = null
        var avatarFrame: AvatarFrame? = null
        // The local is called subscription, but it fills the clubSubscription property, whose JSON
        // key is clubSubscription.
        var subscription: ClubSubscription? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar2d = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> telsaTo = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Adapters.nullable around Adapters.obj lets periodCompetitionInfos be either a
                // nested object read by PeriodCompetitionDivisionAdapter or null. The same
                // wrapping is used for clubSubscription with SerialCodeAdapter.
                4 -> periodCompetitionInfos = Adapters.nullable(Adapters.obj(PeriodCompetitionDivisionAdapter)).fromJson(reader, customScalarAdapters)
                // StateEnumAdapter converts the avatarFrame value to an AvatarFrame, and the
                // nullable wrapper allows a null.
                5 -> avatarFrame = Adapters.nullable(StateEnumAdapter).fromJson(reader, customScalarAdapters)
                6 -> subscription = Adapters.nullable(Adapters.obj(SerialCodeAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only publicId and name are forced with !!. For example, an object with just those two
        // keys gives a User with the other five properties null.
        return User(
            publicId = publicId!!,
            name = name!!,
            avatar2d = avatar2d,
            telsaTo = telsaTo,
            periodCompetitionInfos = periodCompetitionInfos,
            avatarFrame = avatarFrame,
            clubSubscription = subscription,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User) {
        writer.name("publicId").let { Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId) }
        writer.name("name").let { Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name) }
        writer.name("avatar2d").let { Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar2d) }
        writer.name("telsaTo").let { Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.telsaTo) }
        writer.name("periodCompetitionInfos").let { Adapters.nullable(Adapters.obj(PeriodCompetitionDivisionAdapter)).toJson(writer, customScalarAdapters, value.periodCompetitionInfos) }
        writer.name("avatarFrame").let { Adapters.nullable(StateEnumAdapter).toJson(writer, customScalarAdapters, value.avatarFrame) }
        writer.name("clubSubscription").let { Adapters.nullable(Adapters.obj(SerialCodeAdapter)).toJson(writer, customScalarAdapters, value.clubSubscription) }
    }
}
