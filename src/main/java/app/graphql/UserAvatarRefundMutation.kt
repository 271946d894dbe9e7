/*
 * Describes a mutation with no variables whose result is the single integer field
 * userAvatarRefund. serializeVariables writes nothing, and the adapter from
 * UserAvatarRefundAdapter reads the reply into Data.
 */
package app.graphql

import app.graphql.adapters.UserAvatarRefundAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import m9.JsonWriter
import i9.obj

class UserAvatarRefundMutation : Mutation<UserAvatarRefundMutation.Data> {
  override fun id(): String = "1e29a2d7357cdbb839aea58dca4fbb8f9734d643ebe8c9185e171b29b9e6c082"

  override fun name(): String = "UserAvatarRefundAndroid"

  override fun document(): String =
    "mutation UserAvatarRefundAndroid { userAvatarRefund }"

  override fun rootField() = rootFieldOf("Mutation")
  override fun adapter(): Adapter<Data> = UserAvatarRefundAdapter.obj(false)

  override fun serializeVariables(writer: JsonWriter,
                                  customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * With no properties, every instance is interchangeable, so equality is by type and hashCode is
   * by class to keep the two consistent.
   */
  override fun equals(other: Any?): Boolean = other is UserAvatarRefundMutation

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val userAvatarRefund: Int
  ) : Operation.Data
}
