/*
 * Share-type callback whose invoke discards the chosen type and returns.
 */
package app.share2

object NoOpSelectHandler : (ShareType) -> Unit {
    override fun invoke(it: ShareType) {}
}
