/*
 * A handler that ignores its String, used as profileStats' default title callback.
 */
package app.chat.event

object EmptyTextHandler : Function1<String, Unit> {
    override fun invoke(it: String) {

    }
}
