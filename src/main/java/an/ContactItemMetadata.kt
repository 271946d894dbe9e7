/*
 * Wraps an item id so invite callbacks can identify the row.
 */
package an

import app.friends.ui2.InviteItemState

data class ContactItemMetadata(
    val id: String,
) : InviteItemState.InviteItemMetadata
