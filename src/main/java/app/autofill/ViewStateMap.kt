package app.autofill

import java.util.LinkedHashMap

/**
 * Mutable map of view state entries.
 */
class ViewStateMap{
    /**
     * Iteration follows insertion order; keys of any type, values may be null.
     */
    val values = LinkedHashMap<Any, Any?>()
}
