/*
 * Maps the Data of UserForegroundAndroidQuery to and from JSON. Its only field, userMe, is
 * optional, and its object is handled by ProfileAdapter.
 */
package app.graphql.adapters

import app.graphql.UserForegroundAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserMeWrapperAdapter3 : Adapter<UserForegroundAndroidQuery.Data> {
  val RESPONSE_NAMES = listOf("userMe")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserForegroundAndroidQuery.Data {
    var userMe: UserForegroundAndroidQuery.UserMe? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper lets userMe be null, so building Data needs no !! and does not fail
        // when userMe is absent.
        0 -> userMe = Adapters.nullable(Adapters.obj(ProfileAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserForegroundAndroidQuery.Data(
      userMe = userMe
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserForegroundAndroidQuery.Data,
  ) {
    writer.name("userMe")
    // Writing uses the same adapter stack as reading, so userMe keeps one shape in both
    // directions.
    Adapters.nullable(Adapters.obj(ProfileAdapter, false)).toJson(writer, customScalarAdapters, value.userMe)
  }

}
