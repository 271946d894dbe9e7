/*
 * A shared callback that does nothing, used as the default finish handler.
 */
package selvatra

object NoOpCallback: ()->Unit{
    override fun invoke() {}
}
