/*
 * A single-method interface returning a BetKeyboardViewModel factory, so a lambda can implement
 * it.
 */
package app.bet.keyboard

fun interface StakeStateSource {
    fun getStakeState(): BetKeyboardViewModel.ViewModelFactory
}
