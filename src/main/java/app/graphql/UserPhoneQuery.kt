/*
 * Describes the UserPhoneAndroid query, which takes no variables and reads the phone of userMe.
 * adapter passes UserMeWrapperAdapter to d_2.c.
 */
package app.graphql

import app.graphql.adapters.UserMeWrapperAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class UserPhoneQuery : g0_2<UserPhoneQuery.Data> {
  override fun name(): String = "UserPhoneAndroid"

  override fun id(): String = "0af2ac8ec01bd58548fa574acff19b76b485e9f8c2b76c0b5ed8d78f5fe23483"

  override fun b(): String = "query UserPhoneAndroid { userMe { phone } }"

  override fun a(writer: h_2, customScalarAdapters: q_2) {
  }

  override fun adapter(): a0_2<Data> = d_2.c(UserMeWrapperAdapter, false)

  override fun equals(other: Any?): Boolean = other is UserPhoneQuery

  override fun hashCode(): Int = UserPhoneQuery::class.hashCode()

  data class Data(
    val userMe: UserMe?,
  ) : b0_2.a_2

  /**
   * Both userMe and phone are nullable, so a missing user and a missing phone are told apart only
   * by which level is null.
   */
  data class UserMe(
    val phone: String?,
  )
}
