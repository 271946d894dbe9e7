/*
 * Writes the FeedsGetThreadQuery variables as JSON, and reading them always throws. lorroLixId and
 * orderBy are always written, while postId and smallestVote are written only when Present.
 */
package app.graphql.adapters

import app.graphql.FeedsGetThreadQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.d0_2 as Optional

object LorroLixInputAdapter : Adapter<FeedsGetThreadQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedsGetThreadQuery {
        throw UnsupportedOperationException()
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedsGetThreadQuery) {
        writer.name("lorroLixId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.lorroLixId)

        writer.name("orderBy")
        // The enum is written directly as its rawValue string, without a separate adapter.
        writer.value(value.orderBy.rawValue)

        // An Optional that is not Present leaves the key out of the JSON altogether, which is
        // different from writing a null.
        value.postId.let {
            if (it is Optional.Present) {
                writer.name("postId")
                Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, it)
            }
        }
        value.smallestVote.let {
            if (it is Optional.Present) {
                writer.name("smallestVote")
                Adapters.d(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, it)
            }
        }
    }
}
