/*
 * An Item with a possibly null id and a payload map that may itself be null.
 */
package app.model2

internal class IdPayloadMapItem(
    override val id: String?,
    val payload: Map<String, Any?>?,
) : Item
