/*
 * Removes the stake's last digit; a single digit such as 7 becomes 0.
 */
package app.bet.keyboard

internal class BackspaceLambda(
    private val owner: BetKeyboardViewModel,
) {
    suspend operator fun invoke() = owner.stakeState.emit(owner.stakeState.value.toString().dropLast(1).ifEmpty { "0" }.toLong())
}
