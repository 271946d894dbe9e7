/*
 * Holds one season's display data, the user's progress and its reward steps; every field has a
 * default, so Season() yields an empty value.
 */
package app.season

import h90.h_2

data class Season(
    val id: String = "",
    val name: String = "",
    val number: Int? = null,
    val headerImage: String = "",
    val bannerImage: String = "",
    val rewardsImage: String = "",
    val externalId: String = "",
    val userIsSubscribed: Boolean = false,
    val end: h_2 = h_2.c,
    val steps: List<Step> = emptyList(),
    val victoryAccount: Int = 0,
    val userStepRank: Int = 0,
    val nextStepVictoryAccount: Int = 0,
    val nextStepUnlockGoal: Int = 0
)
