/*
 * Maps UserAvatarData to and from JSON. Its only field, userMe, is optional, and its object is
 * handled by Avatar2dAdapter.
 */
package app.graphql.adapters

import app.graphql.UserAvatarAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserMeQueryAdapter : Adapter<UserAvatarAndroidQuery.UserAvatarData> {
  val RESPONSE_NAMES = listOf("userMe")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAvatarAndroidQuery.UserAvatarData {
    var userMe: UserAvatarAndroidQuery.UserMe? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper lets userMe be null, so unlike the required fields elsewhere there
        // is no !! when the result is built.
        0 -> userMe = Adapters.nullable(Adapters.obj(Avatar2dAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserAvatarAndroidQuery.UserAvatarData(
      userMe = userMe
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserAvatarAndroidQuery.UserAvatarData,
  ) {
    writer.name("userMe")
    // The same adapter stack is used for writing, so the shapes that are read and written match.
    Adapters.nullable(Adapters.obj(Avatar2dAdapter, false)).toJson(writer, customScalarAdapters, value.userMe)
  }

}
