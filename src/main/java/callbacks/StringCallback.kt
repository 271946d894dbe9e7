/*
 * String-taking functional interface; same shape as StringAction, but a distinct type.
 */
package callbacks

fun interface StringCallback {
    operator fun invoke(param: String)
}
