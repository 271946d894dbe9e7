/*
 * Declares a single accessor that returns a RewardsViewModel.Factory.
 */
package app.competition.ui

interface ChangeLeagueDivisionDialogStateProvider {

    fun getDialogState(): RewardsViewModel.Factory
}
