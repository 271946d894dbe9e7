/*
 * Holds the rows and claim-button flags that a league-division dialog renders.
 */
package app.competition.ui

data class ChangeLeagueDivisionDialogState(
    val division: List<ChangeLeagueDivisionItemState>,
    val buttonIsLoading: Boolean,
    val buttonStateClaimable: Boolean,
)
