/*
 * Describes a challenge linked to a game, with optional asset strings and flags.
 */
package app.challenge3

data class ChallengeRegionGame(
    val id: String,
    val isFeatured: Boolean,
    val assetFeaturedBackground: String?,
    val assetIconSmall: String?,
    val assetIcon: String?,
    val noBoost: Boolean
)
