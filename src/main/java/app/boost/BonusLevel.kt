package app.boost

/**
 * The size of a boost or a blocker. Parcels and navigation arguments store it by constant name.
 */
enum class BonusLevel {
    Small,
    Medium,
    Large,
}
