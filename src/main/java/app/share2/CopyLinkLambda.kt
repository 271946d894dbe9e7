/*
 * Adapts a ShareAction callback into a no-argument function that always reports COPY_LINK.
 */
package app.share2

class CopyLinkLambda(
    private val onCopyLink: (ShareAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onCopyLink(ShareAction.COPY_LINK)
    }
}
