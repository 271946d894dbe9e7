/*
 * Reads and writes UserInfo.NewCard, whose only field, level, is an Int handled by
 * Adapters.intAdapter in both directions.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object LevelAdapter3: Adapter2<UserInfo.NewCard> {
    val FIELD_NAMES = listOf("level")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo.NewCard {
        var level: Int? = null
        loop@ while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> level = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without a level field in the object, !! throws, so level is required.
        return UserInfo.NewCard(level!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfo.NewCard) {
        writer.name("level")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.level)
    }
}
