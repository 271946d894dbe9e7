/*
 * Builds a SelvaTiaColumnUiState by taking the two multipliers from an optional SelvaTiaInfo and
 * copying every other argument unchanged.
 */
package club.zalvafen

import app.bundle.SelvaTiaInfo

object SelvaTiaStateMapper {
    fun toColumnUiState(
        info: SelvaTiaInfo?,
        displayBenefits: Boolean,
        maxStakeMultiplier: Int?,
        showTelsaTo: Boolean,
        showUnleashStrategy: Boolean
    ): SelvaTiaColumnUiState {
        // If info is null, both coinsMultiplier and diamondsMultiplier stay null.
        // selmeNixMultiplier feeds coinsMultiplier and zalnoNiaMultiplier feeds
        // diamondsMultiplier. maxStakeMultiplier always comes from the caller, whatever info
        // holds.
        val coinsBoost = info?.selmeNixMultiplier
        val diamondsBoost = info?.zalnoNiaMultiplier
        return SelvaTiaColumnUiState(
            coinsMultiplier = coinsBoost,
            diamondsMultiplier = diamondsBoost,
            maxStakeMultiplier = maxStakeMultiplier,
            displayBenefits = displayBenefits,
            showTelsaTo = showTelsaTo,
            showUnleashStrategy = showUnleashStrategy
        )
    }
}
