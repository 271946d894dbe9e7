/*
 * Maps the userMe object of the friends query to UserMe, whose only field is a required list of
 * friends. Each friend is read and written by TypeFragmentHolderAdapter wrapped in Adapters.obj
 * with the flag true, and the same wrapper is used in both directions.
 */
package app.graphql.adapters

import app.graphql.FetchFriendsAndroidQuery.Friend
import app.graphql.FetchFriendsAndroidQuery.UserMe
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object FriendsAdapter : Adapter2<UserMe> {
  public val RESPONSE_NAMES: List<String> = listOf("friends")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserMe {
    var friends: List<Friend>? = null

      loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> friends = Adapters.list(Adapters.obj(TypeFragmentHolderAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // If the friends key was never matched, friends!! throws instead of producing an empty list.
    return UserMe(
      friends = friends!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserMe
  ) {
    writer.name("friends")
    Adapters.list(Adapters.obj(TypeFragmentHolderAdapter, true)).toJson(writer, customScalarAdapters,
        value.friends)
  }
}
