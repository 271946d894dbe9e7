/*
 * Maps the userCardLevelUp Boolean of UserCardLevelUpData to and from JSON with the non-null
 * Adapters.BooleanAdapter.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.UserCardLevelUpAndroidMutation.Data as UserCardLevelUpData
import m9.JsonReader
import m9.JsonWriter

object UserCardLevelUpAdapter : Adapter<UserCardLevelUpData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCardLevelUpData {
        var userCardLevelUp: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Anything other than index 0 stops the loop. If userCardLevelUp was never
                // assigned, userCardLevelUp!! throws when the data object is built.
                0 -> userCardLevelUp = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean
                else -> break
            }
        }

        return UserCardLevelUpData(
        userCardLevelUp!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCardLevelUpData) {
        writer.name("userCardLevelUp")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.userCardLevelUp)
    }

    /**
     * Position 0 in this list is what the when branch in fromJson tests for, so reordering or
     * inserting names changes which branch runs.
     */
    val RESPONSE_NAMES = listOf("userCardLevelUp")
}
