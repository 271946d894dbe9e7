/*
 * Decodes and encodes a VotesInteraction.Author whose extra content depends on its __typename.
 * fromJson first scans for __typename. Then, for each of FeedAuthorNews and FeedUser, it checks
 * the typename against that type and, on a match, rewinds and reads that fragment with its own
 * adapter. toJson writes __typename followed by whichever fragments are non-null.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import i9.evaluate
import com.apollographql.apollo3.api.possibleTypes
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.VotesInteraction.Author
import app.graphql2.VotesInteraction.OnFeedAuthorNews
import app.graphql2.VotesInteraction.OnFeedUser
import app.graphql2.NameIconAdapter as IconAdapter

object FeedAuthorNewsAdapter : Adapter<Author> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Author {
        var __typename: kotlin.String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Without a typename no fragment can be chosen, so the read stops here with
        // IllegalStateException.
        __typename ?: throw IllegalStateException("__typename was not found")

        val type = possibleTypes("FeedAuthorNews")
        val knownTypes = customScalarAdapters.adapterContext.variables()
        val cache = customScalarAdapters.adapterContext

        var icon: OnFeedAuthorNews? = null

        // Each matching fragment is read again from the start of the object
        if (type.evaluate(knownTypes, __typename, cache)) {
            reader.rewind()
            icon = IconAdapter.fromJson(reader, customScalarAdapters)
        }

        var user: OnFeedUser? = null
        // The two checks are independent: a typename that passes both leaves both fragments set,
        // and one that passes neither returns an Author with both null.
        if (possibleTypes("FeedUser").evaluate(cache.variables(), __typename, cache)) {
            reader.rewind()
            user = UserQueryAdapter2.read(reader, customScalarAdapters)
        }


        return Author(
            __typename = __typename,
            onFeedAuthorNews = icon,
            onFeedUser = user
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Author) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null fragment writes nothing, so the output holds only the fields of fragments that
        // are present.
        value.onFeedAuthorNews?.let {
            IconAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onFeedUser?.let {
            UserQueryAdapter2.write(writer, customScalarAdapters, it)
        }
    }


}
