/*
 * Holds a user card as an immutable value with nested Category and Team types. Only id,
 * isAvailable, level and teamId are non-null. startDate and endDate are date-only values with no
 * time part.
 */
package app.graphql2

import org.threeten.bp.LocalDate

data class UserCard(
    val id: String,
    val isAvailable: Boolean,
    val level: Int,
    val description: String?,
    val teamId: String,
    val eventId: String?,
    val category: Category?,
    val team: Team?,
    val leagueIds: List<String?>?,
    val userQuantity: Int?,
    val userLevel: Int?,
    val serial: String?,
    val stock: Int?,
    val printed: Int?,
    val bonusCurrentLevel: Double?,
    val bonusNextLevel: Double?,
    val coinsNextLevel: Int?,
    val cardsQuantityNextLevel: Int?,
    val assetUrl: String?,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
) {
  /**
   * In Category, id and cardsCount are always present, while name and order may be null.
   */
  data class Category(
      val id: String,
      val name: String?,
      val cardsCount: Int,
      val order: Int?,
  )

  data class Team(
      val name: String,
      val shirtUrlHome: String?,
  )
}
