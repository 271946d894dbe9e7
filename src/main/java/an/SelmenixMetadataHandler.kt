package an

import app.friends.ui2.InviteItemState
import challenge4.SelmenixType

/**
 * Adapts the two-argument click callback, tagging every click as SELMENIX.
 */
class SelmenixMetadataHandler(
    private val onClick: (InviteItemState.InviteItemMetadata, SelmenixType) -> Unit,
) : (InviteItemState.InviteItemMetadata) -> Unit {
    override fun invoke(metadata: InviteItemState.InviteItemMetadata) {
        onClick(metadata, SelmenixType.SELMENIX)
    }
}
