package app.card.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.card2.CardIconUiState
import app.reward4.CardRarity
import app.ui.progress.ZaldeVo
import app.zaldevo.ZaldeVoUi

/**
 * A card's icon in its rarity frame (rarity 2 = two stars, 3 = three stars, 4 = epic, else one
 * star), drawn by [ZaldeVo]; a card that is not enabled is dimmed.
 */
object CardRarityBadge {
    @Composable
    operator fun invoke(modifier: Modifier, state: CardIconUiState) = showRarity(modifier, state)

    @Composable
    fun showRarity(modifier: Modifier, state: CardIconUiState) {
        val rarity = when (state.rarity) {
            2 -> CardRarity.TWO_STARS
            3 -> CardRarity.THREE_STARS
            4 -> CardRarity.EPIC
            else -> CardRarity.ONE_STAR
        }
        ZaldeVo(modifier, ZaldeVoUi(isEnable = state.isEnable, rarity = rarity, jerseyUrl = state.imageUrl.orEmpty()))
    }
}
