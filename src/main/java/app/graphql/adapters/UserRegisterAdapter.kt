/*
 * Maps the Data of UserRegisterMutation to and from JSON. Its one field, userRegister, is a
 * nullable string.
 */
package app.graphql.adapters

import app.graphql.UserRegisterMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserRegisterAdapter : Adapter<UserRegisterMutation.Data> {
  val RESPONSE_NAMES = listOf("userRegister")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRegisterMutation.Data {
    var userRegister: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The result is a String?, so a null value and an absent field both leave userRegister
        // null, with no !! check to fail.
        0 -> userRegister = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserRegisterMutation.Data(
      userRegister = userRegister
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserRegisterMutation.Data,
  ) {
    writer.name("userRegister")
    // The nullable adapter is used for writing too, which matches the optional String? field.
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.userRegister)
  }

}
