/*
 * Handles the data of the squad invitation accept mutation, whose one field may be null. Both
 * reading and writing wrap TypenameWithRecordAdapter in Adapters.obj with the flag true and then
 * in Adapters.nullable, so the same chain decides the shape in each direction.
 */
package app.graphql.adapters

import app.graphql.SquadInvitationAcceptAndroidMutation.Data
import app.graphql.SquadInvitationAcceptAndroidMutation.SquadInvitationAccept
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object SquadInvitationAcceptAdapter : Adapter2<Data> {
  public val RESPONSE_NAMES: List<String> = listOf("squadInvitationAccept")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var squadInvitationAccept: SquadInvitationAccept? = null

      loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> squadInvitationAccept = Adapters.nullable(Adapters.obj(TypenameWithRecordAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // There is no !! here, so when the key is absent squadInvitationAccept stays null and Data is
    // still built.
    return Data(
      squadInvitationAccept = squadInvitationAccept
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data
  ) {
    writer.name("squadInvitationAccept")
    Adapters.nullable(Adapters.obj(TypenameWithRecordAdapter, true)).toJson(writer, customScalarAdapters,
        value.squadInvitationAccept)
  }
}
