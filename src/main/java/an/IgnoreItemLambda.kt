/*
 * A singleton callback that takes an invite item's metadata and does nothing.
 */
package an

import app.friends.ui2.InviteItemState

internal object IgnoreItemLambda : Function1<InviteItemState.InviteItemMetadata, Unit> {
  override fun invoke(item: InviteItemState.InviteItemMetadata) {}
}
