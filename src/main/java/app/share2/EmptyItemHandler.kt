/*
 * Share-type callback that discards its argument; ShareIconRow's default onSelect.
 */
package app.share2

object EmptyItemHandler : (ShareType) -> Unit {
    override fun invoke(it: ShareType) {}
}
