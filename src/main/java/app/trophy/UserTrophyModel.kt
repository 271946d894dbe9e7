/*
 * Pairs a trophy's id and asset category with its drawable resource id.
 */
package app.trophy

import app.competition.models.AssetCategory

data class UserTrophyModel(
    val id: String,
    val type: AssetCategory,
    val trophyResId: Int
)
