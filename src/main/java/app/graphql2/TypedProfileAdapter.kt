/*
 * Wraps a SquadUser in UserPublicSquadContainer.User together with the object's __typename. read
 * takes __typename in a first pass, rewinds, and lets ProfileAdapter3.readProfile parse the same
 * object again for the profile fields. write puts __typename ahead of the profile fields.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

object TypedProfileAdapter : Adapter2<UserPublicSquadContainer.User> {
  val fieldNames: List<String> = listOf("__typename")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  UserPublicSquadContainer.User) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
    ProfileAdapter3.fieldNames
    ProfileAdapter3.writeProfile(writer, customScalarAdapters, value.squadUser)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPublicSquadContainer.User {
    var __typename : String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // __typename is required: if the first pass ends without it, the !! below throws
        // NullPointerException.
        0 -> __typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
        else -> { 
          // Sends the reader back to the start of the object so readProfile sees every key.
          // Without it, readProfile would begin wherever this loop stopped.
          reader.rewind()
          val squadUser = ProfileAdapter3.readProfile(reader, customScalarAdapters)
          return UserPublicSquadContainer.User(
              __typename = __typename!!,
              squadUser = squadUser
          ) 
        }
      }
    }
  }
}
