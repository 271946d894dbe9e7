/*
 * An exception with one shared instance, exposed to Java as a static field.
 */
package app.graphql

class ParseSignal : Exception() {
    companion object {
        @JvmField
        val instance = ParseSignal()
    }
}
