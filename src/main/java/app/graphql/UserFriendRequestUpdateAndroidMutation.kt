/*
 * Defines the UserFriendRequestUpdateAndroid mutation. It sends one UserFriendRequestUpdateInput
 * as the variable input and reads back only a status string through
 * UserFriendRequestUpdateAdapter.
 */
package app.graphql

import app.graphql.adapters.UserFriendRequestUpdateAdapter
import app.input.adapters.AcceptInputAdapter
import app.inputs.UserFriendRequestUpdateInput
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

/**
 * mutation UserFriendRequestUpdateAndroid($input: UserFriendRequestUpdateInput!) {
 *   userFriendRequestUpdate(input: $input) {
 *     status
 *   }
 * }
 */
data class UserFriendRequestUpdateAndroidMutation(
  val input: UserFriendRequestUpdateInput
) : y_2<UserFriendRequestUpdateAndroidMutation.Data> {
  override fun id(): String = OPERATION_ID

  // GraphQL document of the operation
  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // writes the operation variables
  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // The key is written before its value and must match $input as declared in OPERATION_DOCUMENT.
    writer.W("input")
    // The input object is serialized through AcceptInputAdapter, wrapped by the same d_2.c(...,
    // false) call that adapter() uses for the response.
    d_2.c(AcceptInputAdapter, false).a(writer, customScalarAdapters, input)
  }

  override fun adapter(): a0_2<Data> = d_2.c(UserFriendRequestUpdateAdapter, false)

  /**
   * The result is nullable, so Data can hold a missing update, while status inside a present
   * update is always a non-null String.
   */
  data class Data(
    val userFriendRequestUpdate: UserFriendRequestUpdate?
  ) : b0_2.a_2

  data class UserFriendRequestUpdate(
    val status: String
  )

  companion object {
    val OPERATION_ID: String =
        "b61a0066ad10bece5d4115d97870d60bb47926221a2ac1ee37697c43c92f165b"

    val OPERATION_DOCUMENT: String =
        "mutation UserFriendRequestUpdateAndroid(${'$'}input: UserFriendRequestUpdateInput!) { userFriendRequestUpdate(input: ${'$'}input) { status } }"

    val OPERATION_NAME: String = "UserFriendRequestUpdateAndroid"
  }
}
