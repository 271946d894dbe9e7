package app.rewards2

/** What a reward gives. It travels in parcels by name. */
enum class RewardType {
    COINS,
    DIAMOND,
    POINTS,
    CARD,
    CARD_PACK,
    AVATAR,
    AVATAR_PACK,
    ASSET,
    BLOCKER,
    PACK_BLOCKER,
    MULTIPLIER,
    ALLIANCE_BUFF_GEM,
    WELTAVIK,
    PHYSICAL_GOODIES,
    UNKNOWN,
}
