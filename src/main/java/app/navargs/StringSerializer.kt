package app.navargs

/**
 * Reads a screen argument back from its route string (compose-destinations' DestinationsNavTypeSerializer
 * fromRouteString).
 */
interface StringSerializer<T> {
    fun decode(value: String): T
}
