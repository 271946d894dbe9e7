/*
 * Converts the FeedPostLorroLix mutation field between JSON and FeedPostLorroLixField, a
 * __typename string plus a FeedFrag fragment. fromJson takes __typename and then lets
 * FeedPostAdapter read the fragment from the same reader. toJson writes __typename and then calls
 * FeedPostAdapter.toJson on the same writer.
 */
package app.graphql.adapters

import app.graphql.FeedPostLorroLixMutation.FeedPostLorroLix as FeedPostLorroLixField
import app.graphql2.FeedFrag
import app.graphql2.FeedPostAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SquadFragmentAdapter : Adapter<FeedPostLorroLixField> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedPostLorroLixField {
        var typename: String? = null
        var feedFrag: FeedFrag? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> {
                    reader.d()
                    feedFrag = FeedPostAdapter.fromJson(reader, customScalarAdapters)
                    break
                }
            }
        }
        // Both values are forced with !!, so a missing __typename or fragment throws
        // NullPointerException.
        return FeedPostLorroLixField(
            __typename = typename!!,
            feedFrag = feedFrag!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedPostLorroLixField) {
        writer.W("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
        FeedPostAdapter.toJson(writer, customScalarAdapters, value.feedFrag)
    }
}
