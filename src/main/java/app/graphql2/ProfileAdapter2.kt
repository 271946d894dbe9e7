/*
 * Reads and writes a UserInfo.Bonuse made of a __typename and a bonus fragment handled by
 * BonusAdapter. fromJson scans the object once for __typename, then rewinds so BonusAdapter reads
 * the whole object again. toJson writes __typename and lets BonusAdapter add its fields to the
 * same open object.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object ProfileAdapter2 : Adapter<UserInfo.Bonuse> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfo.Bonuse) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        BonusAdapter.toJson(writer, customScalarAdapters, value.userBonusFrag)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo.Bonuse {
        var typename: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read again from the start of the object
        reader.rewind()
        val userBonusResponse = BonusAdapter.fromJson(reader, customScalarAdapters)

        // If __typename was absent, !! throws NullPointerException.
        return UserInfo.Bonuse(
            __typename = typename!!,
            userBonusFrag = userBonusResponse,
        )
    }
}
