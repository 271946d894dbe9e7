/*
 * At JVM shutdown, closes the timeline's message channel with no cause.
 */
package analytics

internal class ShutdownHook(private val client: AmplitudeClient) : Thread() {
    override fun run() {
        (client.timeline as FriendsManager).run {
            messageChannel.close(null)
        }
    }
}
