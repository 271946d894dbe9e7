/*
 * Pairs a loading flag with an invitation type for one button.
 */
package app.friends.ui2

data class InternalButtonState(
    val isLoading: Boolean,
    val type: InvitationType,
)
