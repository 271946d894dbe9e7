/*
 * Converts FeedContentFrag.Challenge to and from JSON. fromJson reads __typename, then rewinds so
 * ProductAdapter.readProduct can parse the whole object into feedChallengeFrag. toJson writes
 * __typename followed by ProductAdapter.writeProduct's fields in the same object.
 */
package app.graphql2

import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters

object WrappedDataAdapter : Adapter2<FeedContentFrag.Challenge> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedContentFrag.Challenge {
        var typename: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // ProductAdapter reads the same object again from its start
        val challenge = reader.run {
            rewind()
            ProductAdapter.readProduct(reader, customScalarAdapters)
        }

        return FeedContentFrag.Challenge(
                __typename = typename!!,
                feedChallengeFrag = challenge,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedContentFrag.Challenge) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        with(ProductAdapter) {
            // The fragment writes its fields into the current object without a key of its own, so
            // they sit beside __typename.
            writeProduct(writer, customScalarAdapters, value.feedChallengeFrag)
        }
    }

}
