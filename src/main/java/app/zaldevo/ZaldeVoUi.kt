/*
 * The defaults describe an enabled ONE_STAR item with an empty jerseyUrl and no progression.
 */
package app.zaldevo

import app.reward4.CardRarity

data class ZaldeVoUi(
    val isEnable: Boolean = true,
    val rarity: CardRarity = CardRarity.ONE_STAR,
    val jerseyUrl: String = "",
    val progression: ZaldeVoProgressionUi? = null
)
