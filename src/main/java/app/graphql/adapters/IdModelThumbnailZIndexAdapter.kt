/*
 * Maps a FetchUserAvatarItemsQuery.SelectedItem with four fields to and from the reader and
 * writer. b fills one local per field as G0 reports positions in RESPONSE_NAMES, then builds the
 * item. a writes the same four keys in list order. Only id is required; model, thumbnail and
 * zIndex stay null when their keys are absent.
 */
package app.graphql.adapters

import app.graphql.FetchUserAvatarItemsQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object IdModelThumbnailZIndexAdapter : b_2<FetchUserAvatarItemsQuery.SelectedItem> {
    /**
     * Positions here match the when branches in b (0 is id, 3 is zIndex). Reordering this list
     * means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "model", "thumbnail", "zIndex")

    override fun b(reader: g_2, customScalarAdapters: q_2): FetchUserAvatarItemsQuery.SelectedItem {
      var id: String? = null
      var zIndex: Int? = null
      var model: String? = null
      var thumbnail: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> model = d_2.i.b(reader, customScalarAdapters)
                2 -> thumbnail = d_2.i.b(reader, customScalarAdapters)
                3 -> zIndex = d_2.k.b(reader, customScalarAdapters)
                else -> break
            }
        }
      return FetchUserAvatarItemsQuery.SelectedItem(
        id = id!!,
        zIndex = zIndex,
        model = model,
        thumbnail = thumbnail
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FetchUserAvatarItemsQuery.SelectedItem) {
        writer.W("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("model")
        d_2.i.a(writer, customScalarAdapters, value.model)
        writer.W("thumbnail")
        d_2.i.a(writer, customScalarAdapters, value.thumbnail)
        writer.W("zIndex")
        d_2.k.a(writer, customScalarAdapters, value.zIndex)
    }
}
