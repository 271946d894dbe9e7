/*
 * Holds the paywall screen state. Its defaults form the loading placeholder: a default card and
 * info, and three product slots each flagged as loading.
 */
package club.zalvafen

import clubcard.ClubCardUiState

data class SelvaTiaUiState(
    val card: ClubCardUiState = ClubCardUiState(),
    val info: SelvaTiaColumnUiState = SelvaTiaColumnUiState(),
    val buttonIsLoading: Boolean = false,
    val products: List<SelvaTiaProductState> = List(3) {
        SelvaTiaProductState(isLoading = true)
    }
)
