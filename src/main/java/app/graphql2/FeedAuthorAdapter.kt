/*
 * Parses a FeedAuthorFragment whose shape depends on __typename. After reading the type name, it
 * checks it against FeedAuthorNews and FeedUser using the resolver from customScalarAdapters. For
 * each match, it rewinds the reader and parses the whole object again with that type's adapter.
 * Writing emits __typename and then the fields of whichever variants are present.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.d_2.stringAdapter
import i9.CustomScalarAdapters
import app.graphql.runtime.FragmentTypes.matches
import app.graphql.runtime.FragmentTypes.typeKey
import m9.JsonReader
import m9.JsonWriter

object FeedAuthorAdapter : Adapter2<FeedAuthorFragment> {
    val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedAuthorFragment {
        var typename: String? = null
        var asFeedAuthorNews: FeedAuthorFragment.FeedAuthorNews? = null
        var asFeedUser: FeedAuthorFragment.OnFeedUser? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fails with IllegalStateException before any type check when the object carries no
        // __typename.
        check(typename != null) { "__typename was not found" }

        val resolver = customScalarAdapters.resolver2
        if (matches(typeKey("FeedAuthorNews"), resolver.typesOf(), typename, resolver)) {
            reader.rewind()
            asFeedAuthorNews = TypenameResultAdapter.fromJson(reader, customScalarAdapters)
        }
        // The two checks are independent. When both match, both variants are filled and the object
        // is read three times in total; when neither matches, both stay null.
        if (matches(typeKey("FeedUser"), resolver.typesOf(), typename, resolver)) {
            reader.rewind()
            asFeedUser = UserDataAdapter2.read(reader, customScalarAdapters)
        }
        return FeedAuthorFragment(typename!!, asFeedAuthorNews, asFeedUser)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedAuthorFragment) {
        writer.name("__typename")
        stringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.asFeedAuthorNews?.let {
            TypenameResultAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.asFeedUser?.let {
            UserDataAdapter2.write(writer, customScalarAdapters, it)
        }
    }
}
