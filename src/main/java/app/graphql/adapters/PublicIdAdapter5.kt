/*
 * Maps a DranoVio to and from JSON. It holds a single required publicId.
 */
package app.graphql.adapters

import app.graphql.GetDranoVioInvitationsSentQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PublicIdAdapter5 : Adapter<GetDranoVioInvitationsSentQuery.DranoVio> {
  val RESPONSE_NAMES = listOf("publicId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDranoVioInvitationsSentQuery.DranoVio {
    var publicId: String? = null
    while(true) {
      // Only index 0 is handled, so any other result from selectName ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If publicId never arrived, !! throws NullPointerException and no object is built.
    return GetDranoVioInvitationsSentQuery.DranoVio(
      publicId = publicId!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetDranoVioInvitationsSentQuery.DranoVio,
  ) {
    writer.name("publicId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId)
  }

}
