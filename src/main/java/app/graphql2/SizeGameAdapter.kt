/*
 * Reads and writes a FeedCardFrag made of a size enum and a nested game object handled by
 * TeamWrapperAdapter through obj(true). Both fields are required, and toJson writes them in the
 * same order as FIELD_NAMES.
 */
package app.graphql2

import app.inputs.Size2
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.obj

object SizeGameAdapter : Adapter<FeedCardFrag> {
  val FIELD_NAMES = listOf(
    "size",
    "game"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedCardFrag {
    var size: Size2? = null
    var game: FeedCardFrag.Game? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A size string that matches no Size2 rawValue becomes Size2.UNKNOWN__, while a JSON null
        // here throws at !!.
        0 -> size = reader.nextString()!!
          .let { rawValue -> Size2.values().firstOrNull { it.rawValue == rawValue } }
          ?: Size2.UNKNOWN__
        // The result is cast to FeedCardFrag.Game, so a differently typed result fails with a
        // ClassCastException.
        1 -> game = TeamWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters) as FeedCardFrag.Game
        else -> break@loop
      }
    }

    return FeedCardFrag(
      size = size!!,
      game = game!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedCardFrag) {
    writer.name("size")
    writer.value(value.size.rawValue)

    writer.name("game")
    TeamWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.game)


  }
}
