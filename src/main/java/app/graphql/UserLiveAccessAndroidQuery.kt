/*
 * Describes a GraphQL query with no variables that fetches userLiveAccess: a subscribe key and a
 * publish key declared non-null, plus two tokens that may be null. The client reads the id, name
 * and document text from the companion constants and parses the response into Data through
 * UserLiveAccessAdapter.
 */
package app.graphql

import app.graphql.adapters.UserLiveAccessAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import m9.JsonWriter
import i9.obj

class UserLiveAccessAndroidQuery : Query<UserLiveAccessAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * No variables are declared, so nothing is written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = UserLiveAccessAdapter.obj(false)

  /**
   * Since the query has no state, any two instances of this class are equal and share one hash.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  class Data(
    public val userLiveAccess: UserLiveAccess,
  ) : Operation.Data {
    override fun toString(): String = "Data(userLiveAccess=$userLiveAccess)"

    override fun hashCode(): Int = userLiveAccess.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (userLiveAccess != other.userLiveAccess) return false
      return true
    }
  }

  /**
   * subscribeKey and publishKey are non-null, while token and genericToken may be null.
   */
  class UserLiveAccess(
    public val subscribeKey: String,
    public val publishKey: String,
    public val token: String?,
    public val genericToken: String?,
  ) {
    override fun toString(): String =
        "UserLiveAccess(subscribeKey=$subscribeKey, publishKey=$publishKey, token=$token, genericToken=$genericToken)"

    override fun hashCode(): Int {
      var result = subscribeKey.hashCode()
      result = 31 * result + publishKey.hashCode()
      // A null token or genericToken hashes to 0 through Kotlin's nullable hashCode, so at its
      // step it adds nothing beyond the multiply by 31.
      result = 31 * result + token.hashCode()
      result = 31 * result + genericToken.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserLiveAccess) return false
      if (subscribeKey != other.subscribeKey) return false
      if (publishKey != other.publishKey) return false
      if (token != other.token) return false
      if (genericToken != other.genericToken) return false
      return true
    }
  }

  companion object {
    public const val OPERATION_ID: String =
        "04c7ba79d5674dec0226511911e859b158f0f734f6c057e5282782ae032671cc"

    public const val OPERATION_DOCUMENT: String =
        "query UserLiveAccessAndroid { userLiveAccess { subscribeKey publishKey token genericToken } }"

    public val OPERATION_NAME: String = "UserLiveAccessAndroid"
  }
}
