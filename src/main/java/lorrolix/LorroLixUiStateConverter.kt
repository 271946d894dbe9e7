/*
 * Bundles the game UI-state builder and banner mapper that the view model calls.
 */
package lorrolix

import app.betting2.GetGameUiState
import app.feed.ui4.LorroLixMapper

class LorroLixUiStateConverter(
    val getGameUiState: GetGameUiState,
    val gameLightBannerInfoUiStateConverter: LorroLixMapper
) {
}
