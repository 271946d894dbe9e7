/*
 * Converts a response object that holds a single assetAvatar2dCatalog field. b reads it into
 * AssetAvatarCatalogData and a writes the same field name back; both hand the nested object to
 * CategoriesAdapter.
 */
package app.graphql.adapters

import app.graphql.AssetAvatarCatalogQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object AssetAvatarCatalogAdapter :
    b_2<AssetAvatarCatalogQuery.AssetAvatarCatalogData> {
  /**
   * A name's position in this list is the index that the when branches match on, and only index 0
   * is used here.
   */
  val RESPONSE_NAMES = listOf("assetAvatar2dCatalog")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      AssetAvatarCatalogQuery.AssetAvatarCatalogData {
    var assetAvatar2dCatalog: AssetAvatarCatalogQuery.AssetAvatar2dCatalog? = null
    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> assetAvatar2dCatalog = d_2.c(CategoriesAdapter, false).b(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // If the loop ended without the 0 branch running, the !! throws NullPointerException instead
    // of building the data.
    return AssetAvatarCatalogQuery.AssetAvatarCatalogData(
        assetAvatar2dCatalog = assetAvatar2dCatalog!!
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: AssetAvatarCatalogQuery.AssetAvatarCatalogData
  ) {
    writer.W("assetAvatar2dCatalog")
    d_2.c(CategoriesAdapter, false).a(writer, customScalarAdapters,
        value.assetAvatar2dCatalog)
  }
}
