/*
 * Immutable profile summary whose fields default to empty strings, zero counts or an empty list.
 */
package friends

data class FriendProfileTab(
    val publicId: String = "",
    val name: String = "",
    val betsCount: Int = 0,
    val diamonds: Int = 0,
    val cardsRarity: List<Int> = emptyList(),
    val avatar2d: String = ""
)
