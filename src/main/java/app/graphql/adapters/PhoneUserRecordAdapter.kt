/*
 * Converts FriendSuggestionsQuery.FromPhoneNumber between reader and writer. phone goes through
 * d_2.a, and user goes through ChallengeOwnerAdapter with true as d_2.c's flag, in both b and a.
 */
package app.graphql.adapters

import app.graphql.FriendSuggestionsQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object PhoneUserRecordAdapter : b_2<FriendSuggestionsQuery.FromPhoneNumber> {
  val RESPONSE_NAMES = listOf("phone", "user")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      FriendSuggestionsQuery.FromPhoneNumber {
    var phone: String? = null
    var user: FriendSuggestionsQuery.User? = null
    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> phone = d_2.a.b(reader, customScalarAdapters)
        // The user branch may run before or after the phone branch, and either order fills the
        // same locals.
        1 -> user = d_2.c(ChallengeOwnerAdapter, true).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both phone and user are forced with !!, so either one missing throws NullPointerException.
    return FriendSuggestionsQuery.FromPhoneNumber(
        phone = phone!!,
        user = user!!
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: FriendSuggestionsQuery.FromPhoneNumber
  ) {
    writer.W("phone")
    d_2.a.a(writer, customScalarAdapters, value.phone)
    writer.W("user")
    d_2.c(ChallengeOwnerAdapter, true).a(writer, customScalarAdapters, value.user)
  }
}
