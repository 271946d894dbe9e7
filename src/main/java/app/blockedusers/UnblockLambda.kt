/*
 * A click callback that sends the bound user's publicId to onUnblock each time it is invoked.
 */
package app.blockedusers

internal class UnblockLambda(
    private val onUnblock: (String) -> Unit,
    private val blockedUser: BlockedUserItemUiState,
) : () -> Unit {
    override fun invoke() {
        onUnblock(blockedUser.publicId)
    }
}
