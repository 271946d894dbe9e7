/*
 * Reads a FeedDetailsFragment.UserInteraction in two passes over one object: first its __typename,
 * then, after rewinding, the whole object through ActionAdapter for the feedUserInteractionFrag
 * fragment. Writing emits __typename followed by ActionAdapter's fields in the same object.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypenameWrapperAdapter7: Adapter2<FeedDetailsFragment.UserInteraction> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedDetailsFragment.UserInteraction {
        var typename: String? = null
        loop@ while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // hand the same object over to the fragment adapter
        reader.rewind()
        // Because of the rewind above, ActionAdapter.read starts at the object's first field, so
        // it also sees the fields the __typename loop already passed.
        val feedUserInteractionFrag = ActionAdapter.read(reader, customScalarAdapters)
        // __typename is required, so its absence throws at !!.
        return FeedDetailsFragment.UserInteraction(typename!!, feedUserInteractionFrag)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedDetailsFragment.UserInteraction) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ActionAdapter.apply { write(writer, customScalarAdapters, value.feedUserInteractionFrag) }
    }
}
