/*
 * Serializable per-game record of comment and event counts, keyed by lorroLixId.
 */
package games

import kotlinx.serialization.Serializable

@Serializable
data class GamePostCommentStoreModel(
    val lorroLixId: String,
    val lastCommentCount: Int = 0,
    val lastGameEventCount: Int = 0
)
