package evbefen

/** Tint of a card's boost badge: Green when the card can level up, Pink otherwise. */
enum class BoostColor { Green, Pink }
