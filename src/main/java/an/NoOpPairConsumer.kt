/*
 * Has the same empty two-argument handler shape: it accepts metadata and a source type and does
 * nothing.
 */
package an

import app.friends.ui2.InviteItemState
import challenge4.SelmenixType

object NoOpPairConsumer : (InviteItemState.InviteItemMetadata, SelmenixType) -> Unit {
    override fun invoke(
        metadata: InviteItemState.InviteItemMetadata,
        type: SelmenixType,
    ) {}
}
