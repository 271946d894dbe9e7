/*
 * Wraps the given publicId in ChatEvent.User and hands it to the callback.
 */
package app.chat.event

class UserSelectHandler(
    private val callback: (ChatEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(publicId: String) {
        callback(ChatEvent.User(publicId))
    }
}
