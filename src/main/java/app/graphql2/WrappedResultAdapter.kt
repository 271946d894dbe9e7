/*
 * Converts FeedFrag.UserInteraction to and from JSON. fromJson reads __typename, then rewinds so
 * ActionAdapter can parse the same object into feedUserInteractionFrag. toJson writes __typename
 * and then ActionAdapter's fields.
 */
package app.graphql2

import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters

object WrappedResultAdapter : Adapter2<FeedFrag.UserInteraction> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedFrag.UserInteraction {
        var typename: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // ActionAdapter reads the same object again from its start
        val feedUserInteractionFrag = reader.run {
            rewind()
            ActionAdapter.fromJson(reader, customScalarAdapters)
        }

        return FeedFrag.UserInteraction(
                __typename = typename!!,
                feedUserInteractionFrag = feedUserInteractionFrag,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedFrag.UserInteraction) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // ActionAdapter writes into the current object, so its fields sit beside __typename with
        // no enclosing key.
        with(ActionAdapter) {
            toJson(writer, customScalarAdapters, value.feedUserInteractionFrag)
        }
    }

}
