/*
 * Reads and writes LoginWithPhoneData, which holds one required string, userRecover. fromJson
 * reads it with the non-null string adapter, and if the field never appeared it throws at
 * construction through !!. toJson always writes it under the same name.
 */
package app.graphql.adapters

import app.graphql.LoginWithPhoneMutation.LoginWithPhoneData
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object UserRecoverAdapter : Adapter<LoginWithPhoneData> {
  public val RESPONSE_NAMES: List<String> = listOf("userRecover")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginWithPhoneData {
    var userRecover: String? = null
    // The loop runs until selectName returns anything but 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> userRecover = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LoginWithPhoneData(
      userRecover = userRecover!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginWithPhoneData,
  ) {
    writer.name("userRecover")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.userRecover)
  }
}
