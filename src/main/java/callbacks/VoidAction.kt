/*
 * No-argument functional interface; same shape as DismissAction, but a distinct type.
 */
package callbacks

fun interface VoidAction {
    operator fun invoke()
}
