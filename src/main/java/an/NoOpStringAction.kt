/*
 * Text handler that ignores its input and can serve as an empty default.
 */
package an

object NoOpStringAction : (String) -> Unit {
    override fun invoke(text: String) {

    }

}
