/*
 * Converts the Data of UserCoinsAndroidQuery to and from JSON. Data holds one optional "userMe"
 * object whose fields are handled by BankrollAdapter. The nullable wrapper and the lack of !! mean
 * a null or absent userMe yields Data with userMe set to null.
 */
package app.graphql.adapters

import app.graphql.UserCoinsAndroidQuery
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

/**
 * Adapter for [UserCoinsAndroidQuery.Data].
 */
object UserMeAdapter10 : Adapter2<UserCoinsAndroidQuery.Data> {
  val fieldNames: List<String> = listOf("userMe")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserCoinsAndroidQuery.Data,
  ) {
    writer.name("userMe")
    // The object adapter is created with the flag false and wrapped as nullable, so a null userMe
    // is written as JSON null.
    Adapters.nullable(Adapters.obj(BankrollAdapter, false)).toJson(writer,
        customScalarAdapters, value.userMe)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): UserCoinsAndroidQuery.Data {
    var userMe: UserCoinsAndroidQuery.UserMe? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> userMe = Adapters.nullable(Adapters.obj(BankrollAdapter,
            false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is required here, so an empty response object still builds Data.
    return UserCoinsAndroidQuery.Data(
      userMe = userMe,
    )
  }
}
