/*
 * A public singleton no-argument action whose invoke body is empty.
 */
package app.reward2

object DismissCardAction : () -> Unit {

    override fun invoke() {
    }
    
}
