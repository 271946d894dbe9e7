/*
 * Reads and writes FeedGameLightFrag.Event. Its only field of its own is __typename, and
 * IdNameImageAdapter supplies the rest from the same JSON object.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.FeedGameLightFrag.Event as EventContainer

object ContainerAdapter: Adapter<EventContainer> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): EventContainer {
        // __typename must be read before rewind so that its value survives the second pass over
        // the object.
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the same object again
        reader.rewind()
        val fragments = IdNameImageAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws if the object had no __typename.
        return EventContainer(
            __typename = typename!!,
            feedGameEventFrag = fragments
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EventContainer
    ) {
        // __typename and the fragment's fields go into one object, and the fragment gets no name
        // of its own, which matches how fromJson reads them.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.feedGameEventFrag.let {
            IdNameImageAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
