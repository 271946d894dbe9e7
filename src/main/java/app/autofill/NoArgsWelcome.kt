package app.autofill

class NoArgsWelcome {
    /**
     * Any two instances are equal, since the type holds no state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoArgsWelcome) return false
        return true
    }

    // All instances share one hash code, consistent with equals.
    override fun hashCode(): Int = javaClass.hashCode()
}
