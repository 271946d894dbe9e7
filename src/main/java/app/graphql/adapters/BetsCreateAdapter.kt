/*
 * Maps the betsCreate mutation result, a required list of objects each handled by
 * PuttingBoostAdapter, to and from PostBetInputsAndroidMutation.BetsCreateData.
 */
package app.graphql.adapters

import i9.CustomScalarAdapters
import i9.Adapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql.PostBetInputsAndroidMutation

object BetsCreateAdapter : Adapter<PostBetInputsAndroidMutation.BetsCreateData> {
    val RESPONSE_NAMES = listOf("betsCreate")
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostBetInputsAndroidMutation.BetsCreateData) {
        writer.name("betsCreate")
        Adapters.list(Adapters.obj(PuttingBoostAdapter, false)).write(writer, customScalarAdapters, value.betsCreate)
    }
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostBetInputsAndroidMutation.BetsCreateData {
        var betsCreate: List<PostBetInputsAndroidMutation.BetsCreate>? = null
        // Only index 0 stores a value; any other selectName result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> betsCreate = Adapters.list(Adapters.obj(PuttingBoostAdapter, false)).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // betsCreate!! throws when the key never appeared, while an empty list passes. The list is
        // copied into a new ArrayList before it reaches the data class.
        return PostBetInputsAndroidMutation.BetsCreateData(
                betsCreate = ArrayList(betsCreate!!)
        )
    }
}
