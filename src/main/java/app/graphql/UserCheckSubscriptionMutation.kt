/*
 * Defines a mutation that sends an optional list of entitlement strings and reads back the
 * subscription's serial and startedAt into UserCheckSubscription, with adapter() parsing the
 * response and a() writing the variable.
 */
package app.graphql

import app.graphql.adapters.UserCheckSubscriptionAdapter
import i9.a0_2
import i9.b0_2
import i9.d0_2
import i9.d_2
import i9.q_2
import i9.y_2

data class UserCheckSubscriptionMutation(
  val entitlementsSubscribedInFront: d0_2<List<String>?> = d0_2.a_2.a
) : y_2<UserCheckSubscriptionMutation.Data> {
  override fun id(): String = "0bfe0b1569df6b568c8b23d91b756ffd8b702cc9d11d1824218448f2b27e34b9"

  override fun name(): String = "UserCheckSubscription"

  override fun b(): String =
      "mutation UserCheckSubscription(\$entitlementsSubscribedInFront: [String]) { userCheckSubscription(entitlementsSubscribedInFront: \$entitlementsSubscribedInFront) { serial startedAt } }"

  override fun adapter(): a0_2<Data> = d_2.c(UserCheckSubscriptionAdapter, false)

  override fun a(writer: m9.h_2, customScalarAdapters: q_2) {
    // The list is written only when it is a d0_2.c_2 instance; otherwise the mutation carries no
    // variables, since this is its only one.
    if (entitlementsSubscribedInFront is d0_2.c_2) {
      writer.W("entitlementsSubscribedInFront")
      d_2.d(d_2.b(d_2.a(d_2.i))).
          a(writer, customScalarAdapters, entitlementsSubscribedInFront)
    }
  }

  data class Data(
    val userCheckSubscription: UserCheckSubscription?
  ) : b0_2.a_2

  data class UserCheckSubscription(
    val serial: Int,
    val startedAt: h90.h_2
  )
}
