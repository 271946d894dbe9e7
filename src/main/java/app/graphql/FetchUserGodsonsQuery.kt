/*
 * Builds the GraphQL query that takes no arguments and returns the current user's godson count and
 * list. For each godson it also returns the user's name and avatar, a validate flag, weight, bet
 * counter and creation time. `UserGodsonsAdapter` parses the response into `Data`.
 */
package app.graphql

import app.graphql.adapters.UserGodsonsAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Query
import m9.JsonWriter
import i9.obj
import org.threeten.bp.LocalDateTime as DateTime

/**
 * 138d7bea619101fde69be58ff5085b6b8e3c0508ed734c496c343bb8218c54a5
 */
@Suppress("unused")
class FetchUserGodsonsQuery : Query<FetchUserGodsonsQuery.Data> {
  override fun document(): String = "query FetchUserGodsons { userGodsons { count godsons { user { name avatar2d } validate weight betCounter createdAt } } }"

  override fun id(): String = "138d7bea619101fde69be58ff5085b6b8e3c0508ed734c496c343bb8218c54a5"

  override fun name(): String = "FetchUserGodsons"

  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = UserGodsonsAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables
  }

  /**
   * The class has no properties, so any two instances are equal. This stands in for the equality a
   * data class would provide.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  /**
   * Kept consistent with `equals`, so every instance gives the same hash.
   */
  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  data class Data(
    val userGodsons: UserGodsons
  ) : Query.Data

  data class UserGodsons(
    val count: Int,
    val godsons: List<Godson>
  )

  /**
   * `createdAt` is a threeten `LocalDateTime`, which holds no zone or offset, so turning the
   * server value into this type is left to the adapter.
   */
  data class Godson(
    val user: User,
    val validate: Boolean,
    val weight: Int,
    val betCounter: Int,
    val createdAt: DateTime
  )

  /**
   * `avatar2d` may be null, while `name` is always present.
   */
  data class User(
    val name: String,
    val avatar2d: String?
  )
}
