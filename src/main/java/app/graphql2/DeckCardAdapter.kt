/*
 * Handles the interaction object of a feed item: __typename is read in a first pass, then the
 * reader is rewound and ActivityAdapter2 parses the whole object again into the interaction
 * fragment.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object DeckCardAdapter : Adapter<FeedFrag.Interaction> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedFrag.Interaction {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment is read from the start of the same object
        reader.rewind()
        val feedInteractionFrag = ActivityAdapter2.read(reader, customScalarAdapters)
        // typename!! throws if the object had no __typename.
        return FeedFrag.Interaction(
            __typename = typename!!,
            feedInteractionFrag = feedInteractionFrag,
        )
    }

    /**
     * No object is opened or closed here, so the caller's open object receives __typename followed
     * by whatever ActivityAdapter2 writes.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedFrag.Interaction) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ActivityAdapter2.write(writer, customScalarAdapters, value.feedInteractionFrag)
    }
}
