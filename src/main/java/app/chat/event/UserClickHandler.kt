/*
 * Forwards the given publicId to the callback wrapped as ChatEvent.User.
 */
package app.chat.event

class UserClickHandler(
    private val callback: (ChatEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(publicId: String) {
        callback(ChatEvent.User(publicId))
    }
}
