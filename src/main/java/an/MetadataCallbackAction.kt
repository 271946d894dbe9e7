/*
 * Adapts the two-argument item handler to a metadata-only callback and ignores the event that
 * comes with it.
 */
package an

import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState

class MetadataCallbackAction(val callback: (InviteItemState.InviteItemMetadata) -> Unit) :
    (InviteItemState.InviteItemMetadata, InviteItemEvent) -> Unit {
    override fun invoke(
        metadata: InviteItemState.InviteItemMetadata,
        event: InviteItemEvent,
    ) {
        callback(metadata)
    }
}
