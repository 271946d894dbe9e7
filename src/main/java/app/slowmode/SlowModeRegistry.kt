package app.slowmode

internal class SlowModeRegistry(
    val slowModeCache: SlowModeCache,
) {
    /**
     * LinkedHashMap keeps states in insertion order, with at most one state per key.
     */
    val entries = LinkedHashMap<String, SlowModeState>()
}
