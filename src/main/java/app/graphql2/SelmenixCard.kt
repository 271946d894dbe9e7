/*
 * Holds one card's data as plain values. id, isAvailable, level and teamId are required and every
 * other field may be null. Category and Team are small nested records.
 */
package app.graphql2

data class SelmenixCard(
    val id: String,
    val isAvailable: Boolean,
    val level: Int,
    val description: String?,
    val teamId: String,
    val eventId: String?,
    val stock: Int?,
    val printed: Int?,
    val category: Category?,
    val team: Team?,
    val userLevel: Int?,
    val bonusCurrentLevel: Double?,
    val assetUrl: String?,
    val bonusNextLevel: Double?,
)
{
    data class Category(val id: String, val name: String?, val cardsCount: Int, val order: Int?)
    data class Team(val name: String, val shirtUrlHome: String?)
}
