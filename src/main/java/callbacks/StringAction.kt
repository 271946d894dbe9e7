/*
 * String-taking functional interface; same shape as StringCallback, but a distinct type.
 */
package callbacks

fun interface StringAction {
    operator fun invoke(param: String)
}
