package app.rarity

/** Rarity of an avatar or shop asset; travels by name (see AvatarItem's parcel). */
enum class AssetRarity {
    Basics,
    Rare,
    Legendary,
    Limited,
}
