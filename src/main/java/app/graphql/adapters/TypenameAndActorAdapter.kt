/*
 * Builds UserFriendSuggestionsAndroidQuery.User1 by reading one object twice. b first loops on G0
 * to pick out __typename, then calls reader.d and hands the same reader to
 * PublicUserAdapter.readUser for friendSuggestion. a writes __typename first, then lets
 * PublicUserAdapter.writeUser add its fields to the same writer.
 */
package app.graphql.adapters

import app.graphql.UserFriendSuggestionsAndroidQuery
import app.graphql2.PublicUserAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

/**
 * User1 combines __typename with the PublicUserAdapter fields in a single object.
 */
internal object TypenameAndActorAdapter : b_2<UserFriendSuggestionsAndroidQuery.User1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: g_2, customScalarAdapters: q_2): UserFriendSuggestionsAndroidQuery.User1 {
      var typename: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the object from its start
        reader.d()
        val friendSuggestion = PublicUserAdapter.readUser(reader, customScalarAdapters)
      // A missing __typename throws NullPointerException only after the fragment has already been
      // read, because readUser runs before this check.
      return UserFriendSuggestionsAndroidQuery.User1(
        __typename = typename!!,
        friendSuggestion = friendSuggestion
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserFriendSuggestionsAndroidQuery.User1) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        PublicUserAdapter.FIELD_NAMES
        PublicUserAdapter.writeUser(writer, customScalarAdapters, value.friendSuggestion)
    }
}
