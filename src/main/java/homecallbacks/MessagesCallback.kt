package homecallbacks

/**
 * Handed to the home graph's screens as a navigation dependency (NavHostContent registers it).
 */
fun interface MessagesCallback {
    operator fun invoke()
}
