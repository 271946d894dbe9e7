/*
 * Reads and writes FeedDetailsFragment.LorroLix, imported as FeedDetailsLorroLix, as a __typename
 * plus a regionGame that MatchAdapter reads from the same object after a rewind.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.FeedDetailsFragment.LorroLix as FeedDetailsLorroLix

object TypenameValueAdapter2 : Adapter<FeedDetailsLorroLix> {
  val FIELD_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedDetailsLorroLix {
    var typename: String? = null




    // An unlabelled break inside when exits this while loop, the same as the labelled break@loop
    // used in the other adapters here.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return FeedDetailsLorroLix(
      __typename = typename!!,
      // the fragment fields are read again from the start of the same object
      regionGame = reader.rewind().run {
        MatchAdapter.fromJson(reader, customScalarAdapters)
      }

    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedDetailsLorroLix) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // MatchAdapter's fields follow __typename directly in the same object, mirroring how fromJson
    // reads them.
    MatchAdapter.toJson(writer, customScalarAdapters, value.regionGame)
  }
}
