/*
 * Maps UserInfo.Friend between JSON and Kotlin. fromJson collects six keys through selectName and
 * requires all of them except avatar2d. toJson writes the same keys in fieldNames order. It hands
 * the diamonds value and the newCards key to AdapterUtils.writeNamedField.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.inputs.Level

object PlayerDetailsAdapter : Adapter2<UserInfo.Friend> {
    val fieldNames = listOf("publicId", "name", "diamonds", "newCards", "avatar2d", "betsCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo.Friend {
        var publicId: String? = null
        var name: String? = null
        var diamonds: Int? = null
        var newCards: List<UserInfo.NewCard>? = null
        var avatar2d: String? = null
        var betsCount: Int? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> publicId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> diamonds = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                // newCards is a non-null list whose elements are decoded one by one by
                // LevelAdapter3. A JSON null here does not go through a nullable wrapper.
                3 -> newCards = Adapters.list(Adapters.wrap(LevelAdapter3, false)).fromJson(reader, customScalarAdapters)
                4 -> avatar2d = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> betsCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Five of the six fields are mandatory. Any of them missing makes !! throw. avatar2d alone
        // may stay null.
        publicId!!
        name!!
        diamonds!!
        newCards!!
        betsCount!!

        // Named arguments make the order here independent of the order in fieldNames.
        return UserInfo.Friend(
            diamonds = diamonds,
            betsCount = betsCount,
            publicId = publicId,
            name = name,
            avatar2d = avatar2d,
            newCards = newCards
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfo.Friend) {
        writer.name("publicId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("diamonds")
        // Writes the diamonds value, then the name of the next field
        AdapterUtils.writeNamedField(value.diamonds, Adapters.intAdapter, writer, customScalarAdapters, "newCards")
        // No writer.name("newCards") precedes this line. The key for the list is expected to come
        // from the writeNamedField call above, so adding one here could repeat it.
        Adapters.list(Adapters.wrap(LevelAdapter3, false)).toJson(writer, customScalarAdapters, value.newCards)
        writer.name("avatar2d")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar2d)
        writer.name("betsCount")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.betsCount)
    }

}
