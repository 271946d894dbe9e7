/*
 * Replaces the stake with the given value, without any limit check.
 */
package app.bet.keyboard

internal class SetStakeLambda(
    private val owner: BetKeyboardViewModel,
    private val value: Long,
) {
    suspend operator fun invoke() = owner.stakeState.emit(value)
}
