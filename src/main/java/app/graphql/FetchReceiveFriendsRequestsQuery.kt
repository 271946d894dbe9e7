/*
 * Describes a GraphQL query with no variables that fetches received friend requests, each with its
 * origin, status, optional sender phone and the sender's public id, name, avatar, squads and
 * friends. id(), name() and document() return the companion constants, and adapter() supplies
 * UserFriendRequestsAdapter to decode the response into the nested data classes, which mirror the
 * selection set field by field.
 */
package app.graphql

import app.graphql.adapters.UserFriendRequestsAdapter
import app.inputs.FriendOriginType
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Query
import m9.JsonWriter
import i9.obj

class FetchReceiveFriendsRequestsQuery : Query<FetchReceiveFriendsRequestsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Left empty because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = UserFriendRequestsAdapter.obj()

  /**
   * Instances hold no state, so any two instances of this exact class are equal; hashCode returns
   * the class hash to match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * userFriendRequests is nullable, so callers must handle a null result.
   */
  data class Data(
    val userFriendRequests: UserFriendRequests?,
  ) : Query.Data

  data class UserFriendRequests(
    val received: List<Received>,
  )

  data class Received(
    val origin: Origin,
    val status: String,
    val senderPhone: String?,
    val sender: Sender,
  )

  data class Origin(
    val origin: FriendOriginType,
    val value: String?,
  )

  data class Sender(
    val publicId: String,
    val name: String,
    val avatar2d: String?,
    val squads: List<Squad>,
    val friends: List<Friend>,
  )

  data class Squad(
    val publicId: String,
  )

  data class Friend(
    val publicId: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "708b4e22f64ed51f3adfa7d86e4e492c43a84b05d29d2021ca99cbb4e14051d1"

    const val OPERATION_NAME: String = "FetchReceiveFriendsRequestsAndroid"

    /**
     * Editing this selection means changing the nested data classes to match.
     */
    val OPERATION_DOCUMENT: String =
        "query FetchReceiveFriendsRequestsAndroid { userFriendRequests { received { origin { origin value } status senderPhone sender { publicId name avatar2d squads { publicId } friends { publicId } } } } }"
  }
}
