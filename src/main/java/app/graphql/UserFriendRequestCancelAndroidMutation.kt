/*
 * Defines a GraphQL mutation that cancels a friend request to the user given by receiverId and
 * reads back a single string. a() writes the required variable, and adapter() wraps
 * UserFriendRequestCancelAdapter.
 */
package app.graphql

import app.graphql.adapters.UserFriendRequestCancelAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

data class UserFriendRequestCancelAndroidMutation(
    val receiverId: String) : y_2<UserFriendRequestCancelAndroidMutation.Data> {

  data class Data(
      val userFriendRequestCancel: String
  ) : b0_2.a_2

  override fun b(): String = "mutation UserFriendRequestCancelAndroid(${'$'}receiverId: String!) { userFriendRequestCancel(receiverPublicId: ${'$'}receiverId) }"

  override fun id(): String = "9efec15c82d886d996223fe666427af42413637def3bdcef822a7330bef944b1"

  override fun name(): String = "UserFriendRequestCancelAndroid"

  override fun adapter(): a0_2<Data> = d_2.c(UserFriendRequestCancelAdapter, false)

  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // The variable is named receiverId here and in the document header, while the field argument
    // it feeds is receiverPublicId.
    writer.W("receiverId")
    d_2.a.a(writer, customScalarAdapters, receiverId)
  }
}
