/*
 * Holds the card list and empty-view flag the game cards screen renders.
 */
package evbefen

data class GameCardsUiState(val cards: List<EvbeFenUiState> = listOf(), val showEmptyView: Boolean = false) {

    /**
     * Combines the flag's hash times 31 with the list's hash.
     */
    override fun hashCode(): Int = showEmptyView.hashCode() * 31 + cards.hashCode()

    override fun toString(): String =
        "GameCardsScreenUiState(showEmptyView=${showEmptyView}, cards=${cards})"

}
