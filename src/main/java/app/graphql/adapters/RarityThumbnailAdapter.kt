/*
 * Reads and writes the rarity and thumbnailShowOff fields of
 * FetchSeasonQuery.OnAsset2dCatalogItem. Rarity goes through ScalarEnumAdapter wrapped by
 * i9.d_2.b, and thumbnailShowOff goes through i9.d_2.i. The object does not implement i9.b_2; it
 * exposes named read and write functions that callers invoke directly.
 */
package app.graphql.adapters

import app.graphql.FetchSeasonQuery
import app.input.adapters.ScalarEnumAdapter
import app.inputs.Rarity

object RarityThumbnailAdapter {
    val FIELD_NAMES = listOf<String>("rarity", "thumbnailShowOff")

    public fun read(reader: m9.g_2, customScalarAdapters: i9.q_2):
            FetchSeasonQuery.OnAsset2dCatalogItem {
        var rarity: Rarity? = null
        var thumbnailShowOff: String? = null
        while (true) {
            // Result 0 maps to rarity and 1 to thumbnailShowOff, matching their positions in
            // FIELD_NAMES. Any other result ends the loop, and a field that never matched reaches
            // the constructor as null.
            when (reader.G0(FIELD_NAMES)) {
                0 -> rarity = i9.d_2.b(ScalarEnumAdapter).b(reader, customScalarAdapters)
                        as Rarity?
                1 -> thumbnailShowOff = i9.d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return FetchSeasonQuery.OnAsset2dCatalogItem(
            rarity = rarity, thumbnailShowOff = thumbnailShowOff
        )
    }

    public fun write(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        `value`: FetchSeasonQuery.OnAsset2dCatalogItem,
    ) {
        // Both keys are always written, in FIELD_NAMES order, even when a property is null.
        writer.W("rarity")
        i9.d_2.b(ScalarEnumAdapter).a(writer, customScalarAdapters, value.rarity)

        writer.W("thumbnailShowOff")
        i9.d_2.i.a(writer, customScalarAdapters, value.thumbnailShowOff)
    }
}
