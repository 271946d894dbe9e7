/*
 * An Item with a possibly null id and a non-null payload map of nullable values.
 */
package app.model2

internal class IdPayloadItem(
    override val id: String?,
    val payload: Map<String, Any?>,
) : Item
