package app.reward4

/** Rarity of a rewarded avatar asset pack; written to parcels by name. */
enum class Rarity {
    BASIC,
    LIMITED,
    RARE,
    LEGENDARY,
}
