/*
 * Maps the box-open mutation result to and from BoxOpenMutation.BoxOpen. It has a nullable status
 * enum, converted by OriginEnumAdapter into OpenState, and a nullable list of nullable items, each
 * handled by InventoryItemAdapter. read has no !!, so it builds BoxOpen even when neither key
 * appears.
 */
package app.graphql.adapters

import i9.CustomScalarAdapters
import i9.Adapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql.BoxOpenMutation
import app.inputs.OpenState
import app.input.adapters.OriginEnumAdapter

object StatusItemsAdapter : Adapter<BoxOpenMutation.BoxOpen> {
    val RESPONSE_NAMES = listOf(
            "status",
            "items"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoxOpenMutation.BoxOpen) {
        writer.name("status")
        Adapters.nullable(OriginEnumAdapter).write(writer, customScalarAdapters, value.status)
        writer.name("items")
        // Nullability sits at two levels: the items list itself may be null, and so may each
        // element. For example, [null, {...}] keeps the null at position 0.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(InventoryItemAdapter, false)))).write(writer, customScalarAdapters, value.items)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoxOpenMutation.BoxOpen {
        var status: OpenState? = null
        var items: List<BoxOpenMutation.Item?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> status = Adapters.nullable(OriginEnumAdapter).read(reader, customScalarAdapters)
                // This must use the same adapter chain as write, or a list written with null
                // elements would not read back.
                1 -> items = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(InventoryItemAdapter, false)))).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // status and items are passed as read, staying null when their keys were missing.
        return BoxOpenMutation.BoxOpen(
                status = status,
                items = items
        )
    }
}
