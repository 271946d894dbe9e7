/*
 * Converts AssetCatalogItem.ThumbnailCamera1 the same way in both directions. __typename is its
 * own named field, while PositionScaleAdapter reads and writes avatarCameraPosition with no field
 * name of its own.
 */
package app.graphql2

object RankingAdapter : i9.b_2<AssetCatalogItem.ThumbnailCamera1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: AssetCatalogItem.ThumbnailCamera1,
    ) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        PositionScaleAdapter.a(writer, customScalarAdapters, value.avatarCameraPosition)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): AssetCatalogItem.ThumbnailCamera1 {
        var typename: String? = null
        while (true) {
            if (reader.G0(RESPONSE_NAMES) == 0) {
                typename = i9.d_2.a.b(reader, customScalarAdapters)
            } else {
                break
            }
        }
        // rewind so the fragment adapter reads the same object again
        reader.d()

        // This call runs after the __typename loop has ended; if that loop never saw a 0, the
        // typename!! below throws NullPointerException even when this read succeeds.
        val avatarCameraPosition = PositionScaleAdapter.b(reader, customScalarAdapters)

        return AssetCatalogItem.ThumbnailCamera1(
            typename!!,
            avatarCameraPosition,
        )
    }
}
