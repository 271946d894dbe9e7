package app.referral

/**
 * Kind of item a referral reward tier gives.
 */
enum class ItemType {
    DIAMOND,
    BOOST,
    CARD,
    CARD_PACK
}
