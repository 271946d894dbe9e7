/*
 * Reads and writes the thread's slow-mode value as one required integer.
 */
package app.graphql.adapters

import app.graphql.FeedsThreadSlowModeQuery.FeedsThreadSlowModeData
import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import m9.JsonReader
import m9.JsonWriter

object FeedsThreadSlowModeAdapter : Adapter<FeedsThreadSlowModeData> {

    val RESPONSE_NAMES = listOf("feedsThreadSlowMode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedsThreadSlowModeData {
        var feedsThreadSlowMode: Int? = null

        // Reading stops at the first selectName result other than 0; a repeated key overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feedsThreadSlowMode = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No default is applied: a missing feedsThreadSlowMode makes !! throw, and a value such as
        // 0 passes through unchanged.
        return FeedsThreadSlowModeData(
            feedsThreadSlowMode = feedsThreadSlowMode!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedsThreadSlowModeData) {
        writer.name("feedsThreadSlowMode")
        IntAdapter.toJson(writer, customScalarAdapters, value.feedsThreadSlowMode)
    }

}
