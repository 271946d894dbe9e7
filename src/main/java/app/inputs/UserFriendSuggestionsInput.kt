/*
 * Holds a nullable limit and a nullable list of phone numbers, both defaulting to d0_2.a_2.
 */
package app.inputs

import i9.d0_2

data class UserFriendSuggestionsInput(
  val limit: d0_2<Int?> = d0_2.a_2,
  val phoneNumbers: d0_2<List<String>?> = d0_2.a_2
)
