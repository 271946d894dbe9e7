/*
 * Defines the reward kinds a season step can grant; each subclass holds its own fields, and the
 * sealed parent lets a when expression cover every kind.
 */
package app.season

import app.boost.BonusLevel

sealed class Reward {
    class ImageReward(
        val score: Int,
        val urlImage: String
    ) : Reward()

    class TitledReward(
        val score: Int,
        val title: String,
        val rarity: StarLevel,
        val subtitle: String?,
    ) : Reward()

    class RarityReward(
        val score: Int,
        val rarity: Rarity
    ) : Reward()

    class NamedImage(
        val name: String,
        val imageUrl: String
    ) : Reward()

    class LevelReward(val amount: Int, val type: BoostType, val level: BonusLevel) : Reward()
}
