/*
 * An Item that carries only a nullable payload map; its id is always null.
 */
package app.model2

internal class PayloadItem(val payload: Map<String, Any?>?) : Item {
    override val id: String?
        get() {
            return null
        }
}
