/*
 * Adapts a nullable event and a handler into a no-argument click callback.
 */
package app.friends.ui2

private class InviteSlotClickHandler(
    val item: InviteItemEvent?,
    val onClick: (InviteItemEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        if (item != null) {
            onClick(item)
        }
    }
}
