/*
 * Share-type callback that discards its argument; ShareButton's default onSelect.
 */
package app.share2

object EmptyTypeHandler : (ShareType) -> Unit {
    override fun invoke(it: ShareType) {}
}
