package app.game

/**
 * Sealed, so an exhaustive when must handle every case listed here.
 */
sealed class UiEvent {

    /**
     * Handlers can match all game events in one branch.
     */
    sealed class GameEvent : UiEvent() {

        data class LeagueCap(
            val leagueName: String,
            val leagueCapCoins: Long,
            val isInEditMode: Boolean,
        ) : GameEvent()

        data class NotEnoughCoins(
            val message: String,
            val isInEditMode: Boolean,
        ) : GameEvent()
    }

    data object ShowLeaguePointsExplanation : UiEvent()

    data class ShowBoostBottomSheet(val lorroLixId: String) : UiEvent()

    data class ShowCardUpgradeOffer(
        val cardId: String,
        val cardName: String,
    ) : UiEvent()

    data object DismissBoostBottomSheet : UiEvent()

    data object OnSuccessBet : UiEvent()

    /** The blocker sheet of a game opened. */
    data object Initialize : UiEvent()

    /** The boost sheet of a game asks for its data. */
    data object Load : UiEvent()

    /** The squad of a game should be loaded again. */
    data object ReloadSquad : UiEvent()

    /** A game of the list was opened. */
    data class OpenLorroLix(val lorroLixId: String) : UiEvent()

    /** A team card was picked for the bet. */
    data class CardSelected(val cardId: String, val cardName: String) : UiEvent()
}
