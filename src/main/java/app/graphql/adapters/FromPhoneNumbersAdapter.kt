/*
 * Maps UserFriendSuggestions to and from its one field, fromPhoneNumbers. That field is a list
 * whose elements go through PhoneUserRecordAdapter, composed with d_2.c and d_2.a. b and a build
 * the same composed adapter, so reading and writing share one element format.
 */
package app.graphql.adapters

import app.graphql.FriendSuggestionsQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object FromPhoneNumbersAdapter : b_2<FriendSuggestionsQuery.UserFriendSuggestions> {
    val RESPONSE_NAMES: List<String> = listOf("fromPhoneNumbers")

    override fun b(reader: g_2, customScalarAdapters: q_2): FriendSuggestionsQuery.UserFriendSuggestions {
      var fromPhoneNumbers: List<FriendSuggestionsQuery.FromPhoneNumber>? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> fromPhoneNumbers = d_2.a(d_2.c(PhoneUserRecordAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
      // The list itself must be present, or the !! throws NullPointerException. An empty list
      // passes.
      return FriendSuggestionsQuery.UserFriendSuggestions(
        fromPhoneNumbers = fromPhoneNumbers!!
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FriendSuggestionsQuery.UserFriendSuggestions) {
        writer.W("fromPhoneNumbers")
        d_2.a(d_2.c(PhoneUserRecordAdapter, false)).a(writer, customScalarAdapters, value.fromPhoneNumbers)
    }
}
