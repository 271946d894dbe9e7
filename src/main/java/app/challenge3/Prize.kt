/*
 * Every Prize carries coins; Simple adds a multiplier, PartnerShip adds a url and description.
 */
package app.challenge3

sealed class Prize {
    abstract val coins: Int
    data class Simple(
        override val coins: Int,
        val multiplier: Int
    ) : Prize()
    data class PartnerShip(
        override val coins: Int,
        val url: String,
        val description: String
    ) : Prize()
}
