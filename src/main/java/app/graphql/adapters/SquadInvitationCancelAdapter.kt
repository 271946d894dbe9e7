/*
 * Serializes the Data of SquadInvitationCancelAndroidMutation, which carries a single string under
 * "squadInvitationCancel". toJson writes that key. fromJson scans the keys through fieldNames and
 * requires the value to be present.
 */
package app.graphql.adapters

import app.graphql.SquadInvitationCancelAndroidMutation
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

/**
 * Adapter for [SquadInvitationCancelAndroidMutation.Data].
 */
object SquadInvitationCancelAdapter :
    Adapter2<SquadInvitationCancelAndroidMutation.Data> {
  val fieldNames: List<String> = listOf("squadInvitationCancel")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SquadInvitationCancelAndroidMutation.Data,
  ) {
    writer.name("squadInvitationCancel")
    // The value is written with stringAdapter, so the property passed here is typed as a plain
    // String.
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.squadInvitationCancel)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SquadInvitationCancelAndroidMutation.Data {
    var squadInvitationCancel: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> squadInvitationCancel = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws NullPointerException when the response lacks squadInvitationCancel, because Data
    // receives the value through !!.
    return SquadInvitationCancelAndroidMutation.Data(
      squadInvitationCancel = squadInvitationCancel!!,
    )
  }
}
