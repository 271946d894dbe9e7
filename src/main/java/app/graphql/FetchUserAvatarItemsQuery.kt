/*
 * Defines a GraphQL query with no variables that reads the id, model, thumbnail and zIndex of each
 * selected 2D avatar item. a() writes nothing, and adapter() wraps UserAvatar2dAdapter to build
 * Data.
 */
package app.graphql

import app.graphql.adapters.UserAvatar2dAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class FetchUserAvatarItemsQuery : g0_2<FetchUserAvatarItemsQuery.Data> {

  data class Data(
      val userAvatar2d: UserAvatar2d
  ) : b0_2.a_2

  data class UserAvatar2d(
      val selectedItems: List<SelectedItem>
  )

  data class SelectedItem(
      val id: String,
      val model: String?,
      val thumbnail: String?,
      val zIndex: Int?
  )

  override fun b(): String = "query FetchUserAvatarItems { userAvatar2d { selectedItems { id model thumbnail zIndex } } }"

  override fun id(): String = "3ba64390d7e346ef9e549e6903b4a612e5b3fb9186660a0e73bfd1cbdea6b4d4"

  override fun name(): String = "FetchUserAvatarItems"

  /**
   * With no state to compare, every instance equals any other of exactly this class, and hashCode
   * returns one shared value so the two stay consistent.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == FetchUserAvatarItemsQuery::class.java

  override fun hashCode(): Int = FetchUserAvatarItemsQuery::class.hashCode()

  override fun adapter(): a0_2<Data> = d_2.c(UserAvatar2dAdapter, false)

  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // no variables
  }
}
