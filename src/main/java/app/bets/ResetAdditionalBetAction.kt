/*
 * Clears the stored additional-bet flag, then signals listeners through the holder's shared flow.
 */
package app.bets

class ResetAdditionalBetAction(private val stateHolder: BetStateHolder) {
  suspend operator fun invoke() {
    stateHolder.prefs.sharedPreferences.edit().putBoolean("ADDITIONNAL_BET", false).apply()
    stateHolder.eventFlow.emit(Unit)
  }
}
