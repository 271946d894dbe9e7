/*
 * Reads and writes a Challenge.Reward, which pairs the object's __typename with a reward fragment
 * handled by InventoryAdapter. fromJson makes two passes over one object, the first for __typename
 * and the second for the fragment. toJson writes __typename and then lets InventoryAdapter add its
 * fields to the same object.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object ContentAdapter : Adapter<Challenge.Reward> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Challenge.Reward {
        var typename: kotlin.String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read again from the start of the object
        reader.rewind()
        val reward = InventoryAdapter.readFromReader(reader, customScalarAdapters)

        // A missing __typename makes !! throw NullPointerException.
        return Challenge.Reward(
            __typename = typename!!,
            reward = reward
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Challenge.Reward) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        InventoryAdapter.writeTo(writer, customScalarAdapters, value.reward)
    }

}
