package app.slowmode

internal class SlowModeRegistry(
    val slowModeCache: SlowModeCache,
) {
    /**
     * LinkedHashMap keeps states in insertion order, with at most one state per key.
     */
    val entries = LinkedHashMap<String, SlowModeState>()

    /** The slow-mode state of one chat, made on first use. */
    fun get(key: String): SlowModeState = entries.getOrPut(key) { SlowModeState(slowModeCache) }
}
