/*
 * Supplies the default button slots that InviteSlotItemConfig uses, one per invitation type, plus
 * a preview. Each slot is a composable lambda that receives a click handler and renders
 * InviteSlotItemContent for a fixed InvitationType. None of them passes isEnabled, so every
 * default slot gets its false default. A slot can drop the handler it receives, as the pending and
 * YO View slots do.
 */
package app.friends.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.graphics.paint.Color2
import app.graphics.paint.background
import app.graphics.paint.card

object InviteComposables {

    /**
     * Ignores the handler it is given and passes NoOpItemHandler instead, so clicks on a pending
     * button never reach the caller.
     */
    val pendingButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit =
        {
            InviteSlotItemContent(
                status = InvitationType.Pending,
                onClick = NoOpItemHandler,
            )
        }

    /**
     * Forwards the caller's handler unchanged; the invited, requested, added, decline and accepted
     * slots below follow the same pattern, each with its own type.
     */
    val notAddedClickButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit =
        {
            InviteSlotItemContent(
                status = InvitationType.NotAdded,
                onClick = it,
            )
        }

    val invitedClickButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit =
        {
            InviteSlotItemContent(
                status = InvitationType.Invited,
                onClick = it,
            )
        }

    val requestedClickButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit =
        {
            InviteSlotItemContent(
                status = InvitationType.Requested,
                onClick = it,
            )
        }

    val addedClickButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit =
        {
            InviteSlotItemContent(
                status = InvitationType.Added,
                onClick = it,
            )
        }

    val declineClickButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit =
        {
            InviteSlotItemContent(
                status = InvitationType.Decline,
                onClick = it,
            )
        }

    val acceptedClickButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit =
        {
            InviteSlotItemContent(
                status = InvitationType.Accepted,
                onClick = it,
            )
        }

    /**
     * Takes no click handler, so its type does not match any InviteSlotItemConfig slot; it renders
     * nothing.
     */
    val emptyButton: @Composable () -> Unit =
        {
            // no-op
        }

    /**
     * Has the slot type but ignores onClick and renders only text; the preview puts it in the
     * added slot.
     */
    val yoViewButton: @Composable (onClick: (InviteItemEvent) -> Unit) -> Unit =
        {
            Text("YO View")
        }

    val previewSlot: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize().background(Color2.background))
    }

    @Preview
    @Composable
    fun InviteItemPreview() {
        // Renders an Added row with only addedClickButton overridden, so every other slot keeps
        // its default.
        FriendRequestPanel(
            modifier = Modifier.size(390.dp, 64.dp).background(Color2.card),
            config = InviteSlotItemConfig(addedClickButton = yoViewButton),
            state = InviteItemState(
                name = "Adr\uD83C\uDFDD",
                type = InvitationType.Added,
                subtitle = "QRKDL",
                metadata = DefaultItemMetadata,
            ),
            content = previewSlot
        )
    }

    @Composable
    fun ListItemPreviewWithIcon() {
        Box(Modifier.fillMaxSize().background(Color2.background))
    }
}
