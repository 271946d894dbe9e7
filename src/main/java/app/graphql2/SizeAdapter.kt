/*
 * Converts ThumbnailAssetCamera.Crop, a pair of double fields w and h, to and from its response
 * form.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object SizeAdapter : b_2<ThumbnailAssetCamera.Crop> {
  val RESPONSE_NAMES = listOf(
          "w",
          "h")

  override fun a(writer: h_2, customScalarAdapters: q_2, value: ThumbnailAssetCamera.Crop) {
    writer.W("w")
    d_2.c.a(writer, customScalarAdapters, value.w)
    writer.W("h")
    d_2.c.a(writer, customScalarAdapters, value.h)
  }

  override fun b(reader: g_2, customScalarAdapters: q_2): ThumbnailAssetCamera.Crop {
    var width: Double? = null
    var height: Double? = null

    while(true) {
      // The locals width and height map to the w and h names at positions 0 and 1, and any other
      // result ends reading.
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> width = d_2.c.b(reader, customScalarAdapters)
        1 -> height = d_2.c.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both values are required, so a crop missing w or h throws NullPointerException at the !!.
    return ThumbnailAssetCamera.Crop(
      w = width!!,
      h = height!!
    )
  }
}
