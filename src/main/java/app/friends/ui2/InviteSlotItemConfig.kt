/*
 * Holds one composable button slot per invitation type, each defaulting to the matching
 * InviteComposables lambda. Callers override only the slots they need, as the preview does with
 * addedClickButton. As a data class it compares lambdas by reference, so two configs are equal
 * only when they hold the same slot instances.
 */
package app.friends.ui2

import androidx.compose.runtime.Composable

data class InviteSlotItemConfig(
    val pendingButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit = InviteComposables.pendingButton,
    val notAddedClickButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit = InviteComposables.notAddedClickButton,
    val invitedClickButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit = InviteComposables.invitedClickButton,
    val requestedClickButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit = InviteComposables.requestedClickButton,
    val addedClickButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit = InviteComposables.addedClickButton,
    val declineClickButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit = InviteComposables.declineClickButton,
    val acceptedClickButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit = InviteComposables.acceptedClickButton,
) {

}
