package cards

/** A team card as the card views show it: its name, description, picture and tier (1 to 3). */
data class CardModel(
    val name: String,
    val description: String?,
    val imageUrl: String?,
    val tier: Int,
)
