/*
 * Defines the LoginWithPhoneAndroid GraphQL mutation, which sends requestId and code as required
 * string variables. The mutation object writes both variables through a() and decodes the reply
 * with UserRecoverAdapter into a single non-null userRecover string.
 */
package app.graphql

import app.graphql.adapters.UserRecoverAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

data class LoginWithPhoneMutation(val requestId: String, val code: String) : y_2<LoginWithPhoneMutation.LoginWithPhoneData> {
  override fun id(): String = "fa25670f770ce67a17c51f3a372cb94f90990de925c0a13dfe0d473aee68aa66"

  override fun b(): String = "mutation LoginWithPhoneAndroid(\$requestId: String!, \$code: String!) { userRecover(requestId: \$requestId, code: \$code) }"

  override fun name(): String = "LoginWithPhoneAndroid"

  /**
   * Each field name is written just before its value, and both names must match the $requestId and
   * $code variables declared in b().
   */
  override fun a(jsonWriter: h_2, customScalarAdapters: q_2) {
    jsonWriter.W("requestId")
    d_2.a.a(jsonWriter, customScalarAdapters, requestId)
    jsonWriter.W("code")
    d_2.a.a(jsonWriter, customScalarAdapters, code)
  }

  override fun adapter(): a0_2<LoginWithPhoneData> = d_2.c(UserRecoverAdapter, false)

  override fun toString(): String = "LoginWithPhoneAndroidMutation(requestId=$requestId, code=$code)"

  data class LoginWithPhoneData(val userRecover: String) : b0_2.a_2 {
    override fun toString(): String = "Data(userRecover=$userRecover)"
  }
}
