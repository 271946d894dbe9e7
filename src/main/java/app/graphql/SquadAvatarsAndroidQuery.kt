/*
 * Defines a query with no variables that fetches every squad avatar as an id and url pair, decoded
 * by SquadAvatarsAdapter.
 */
package app.graphql

import app.graphql.adapters.SquadAvatarsAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Query
import m9.JsonWriter
import i9.obj

class SquadAvatarsAndroidQuery : Query<SquadAvatarsAndroidQuery.Data> {
  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = SquadAvatarsAdapter.obj()

  override fun document(): String =
      """query SquadAvatarsAndroid { squadAvatars { id url } }"""

  override fun id(): String = "ed40678c5f6a92ff19b560001c0856168587f2d36128eb1751ffab7f3d960b3f"

  override fun name(): String = "SquadAvatarsAndroid"

  /**
   * With no variables declared in the document, nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = Unit

  /**
   * Because there are no fields, any two instances are equal, and hashCode comes from the class to
   * match.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val squadAvatars: List<SquadAvatar>,
  ) : Query.Data

  data class SquadAvatar(
    val id: String,
    val url: String,
  )
}
