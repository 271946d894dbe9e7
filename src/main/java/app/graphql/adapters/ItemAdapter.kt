/*
 * Maps the OnAsset2dCatalogItem of BoxOpenMutation to and from its response object through a plain
 * read and write pair, not the b_2 interface the other adapters implement. read fills four locals
 * by their position in FIELD_NAMES and then builds the item, and write emits the same four keys in
 * the same order as that list.
 */
package app.graphql.adapters

import app.graphql.BoxOpenMutation
import app.inputs.Rarity
import app.input.adapters.ScalarEnumAdapter
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object ItemAdapter {
    val FIELD_NAMES: List<String> =
        listOf(
            "id",
            "model",
            "thumbnail",
            "rarity",
        )

    fun read(reader: g_2, customScalarAdapters: q_2): BoxOpenMutation.OnAsset2dCatalogItem {
        var id: String? = null
        var model: String? = null
        var thumbnail: String? = null
        var rarity: Rarity? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> model = d_2.i.b(reader, customScalarAdapters)
                2 -> thumbnail = d_2.i.b(reader, customScalarAdapters)
                3 -> rarity = d_2.b(ScalarEnumAdapter).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is forced with !!, so a response without id throws NullPointerException here;
        // model, thumbnail and rarity stay null when absent, and a repeated key keeps its last
        // value.
        return BoxOpenMutation.OnAsset2dCatalogItem(
            id = id!!,
            model = model,
            thumbnail = thumbnail,
            rarity = rarity,
        )
    }

    fun write(writer: h_2, customScalarAdapters: q_2, value: BoxOpenMutation.OnAsset2dCatalogItem) {
        writer.W("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("model")
        d_2.i.a(writer, customScalarAdapters, value.model)
        writer.W("thumbnail")
        d_2.i.a(writer, customScalarAdapters, value.thumbnail)
        writer.W("rarity")
        d_2.b(ScalarEnumAdapter).a(writer, customScalarAdapters, value.rarity)
    }
}
