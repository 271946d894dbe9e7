package app.bet.keyboard

internal class AppendDigitLambda(
    private val owner: BetKeyboardViewModel,
    private val digit: Long,
) {
    /**
     * Appends to the decimal text: 12 and 5 give 125, and 0 and 5 give 5.
     */
    suspend operator fun invoke() {
        owner.stakeState.apply {
            // An amount too large for a Long is clamped to Long.MAX_VALUE.
            emit(
                try {
                    "$value$digit".toLong()
                } catch (e: NumberFormatException) {
                    Long.MAX_VALUE
                },
            )
        }
    }
}
