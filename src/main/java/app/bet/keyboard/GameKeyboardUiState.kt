/*
 * Holds the bet keyboard's state: the current stake, a description event, and preset amounts.
 */
package app.bet.keyboard

data class GameKeyboardUiState(
    val stake: Long = 0L,
    val description: StakeEvent = StakeEvent.PotentialStake(0L),
    val defaultValues: StakeDefaultValues = StakeDefaultValues()
)
