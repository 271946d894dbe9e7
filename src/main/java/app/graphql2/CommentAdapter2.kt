/*
 * Turns a JSON object with author and content fields into a LastThreadPost and back. Each nested
 * object goes to its own adapter: FeedItemAdapter2 for the author and TextAndTypeAdapter for the
 * content.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.RegionGame.LastThreadPost

internal object CommentAdapter2 : Adapter<LastThreadPost> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastThreadPost {
    var author: RegionGame.Author? = null
    var content: RegionGame.Content? = null

    while (true) {
      // selectName gives the field's index in RESPONSE_NAMES, so 0 is author and 1 is content. Any
      // other result ends the loop. If either field never appeared, the !! in the constructor call
      // throws NullPointerException.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> author = Adapters.obj(FeedItemAdapter2,true).fromJson(reader, customScalarAdapters)
        1 -> content = Adapters.obj(TextAndTypeAdapter,false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LastThreadPost(
      author = author!!,
      content = content!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastThreadPost) {
    writer.name("author")
    Adapters.obj(FeedItemAdapter2,true).toJson(writer, customScalarAdapters, value.author)
    writer.name("content")
    Adapters.obj(TextAndTypeAdapter,false).toJson(writer, customScalarAdapters, value.content)
  }

  val RESPONSE_NAMES = listOf("author", "content")
}
