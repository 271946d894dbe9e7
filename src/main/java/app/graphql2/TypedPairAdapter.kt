/*
 * Builds a FeedContentFrag.Cta by reading "__typename" from a JSON object, rewinding, and letting
 * LinkAdapter parse that same object into feedCtaFrag. Writing emits __typename and then
 * LinkAdapter's fields into one shared object.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypedPairAdapter: Adapter<FeedContentFrag.Cta> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedContentFrag.Cta {
        var __typename: String? = null
        loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val ctaFrag = LinkAdapter.fromJson(reader, customScalarAdapters)
        // A missing "__typename" makes the !! throw instead of returning a Cta.
        return FeedContentFrag.Cta(__typename = __typename!!, feedCtaFrag = ctaFrag)
    }

    /**
     * Nothing here opens or closes an object; the caller owns it, and LinkAdapter adds its fields
     * right after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedContentFrag.Cta) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        LinkAdapter.fieldNames
        LinkAdapter.toJson(writer, customScalarAdapters, value.feedCtaFrag)
    }

}
