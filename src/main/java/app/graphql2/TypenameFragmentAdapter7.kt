/*
 * Reads a user interaction object in two passes and wraps the results in
 * FeedCommentFrag.UserInteraction. The first pass reads only its __typename; then, after
 * rewinding, ActionAdapter reads the whole object again.
 */
package app.graphql2

import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.StringAdapter

object TypenameFragmentAdapter7 : Adapter2<FeedCommentFrag.UserInteraction> {
    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedCommentFrag.UserInteraction {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads it too
        reader.rewind()
        val feedUserInteractionFrag = ActionAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws at the !!, after ActionAdapter has already read the object.
        return FeedCommentFrag.UserInteraction(__typename!!, feedUserInteractionFrag)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedCommentFrag.UserInteraction) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // ActionAdapter writes its fields straight after __typename in the same object, mirroring
        // the two-pass read.
        ActionAdapter.run { toJson(writer, customScalarAdapters, value.feedUserInteractionFrag) }
    }
}
