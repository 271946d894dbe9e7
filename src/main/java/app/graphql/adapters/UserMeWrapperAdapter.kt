/*
 * Converts the Data of UserPhoneQuery to and from JSON. Data holds one optional "userMe" object
 * read and written by PhoneAdapter. Because userMe is nullable and built without !!, a null or
 * absent key still produces Data.
 */
package app.graphql.adapters

import app.graphql.UserPhoneQuery
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

/**
 * Adapter for [UserPhoneQuery.Data].
 */
object UserMeWrapperAdapter : Adapter2<UserPhoneQuery.Data> {
  val fieldNames: List<String> = listOf("userMe")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserPhoneQuery.Data,
  ) {
    writer.name("userMe")
    // Wrapped as nullable with the flag false, so a null userMe is written as JSON null.
    Adapters.nullable(Adapters.obj(PhoneAdapter, false)).toJson(writer,
        customScalarAdapters, value.userMe)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): UserPhoneQuery.Data {
    var userMe: UserPhoneQuery.UserMe? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> userMe = Adapters.nullable(Adapters.obj(PhoneAdapter,
            false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // userMe stays null if the key was missing or held null.
    return UserPhoneQuery.Data(
      userMe = userMe,
    )
  }
}
