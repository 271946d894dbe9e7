package app.graphql.adapters

import app.graphql2.ShopItemAdapter
import app.graphql.BoxesDetailsQuery.AllAvailableBox
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypenameWithProfileFragmentAdapter : Adapter<AllAvailableBox> {
    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    /**
     * Reads "__typename", then lets ShopItemAdapter read the same object into box.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllAvailableBox {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // ShopItemAdapter is driven through read and write rather than fromJson and toJson,
        // and the two calls must stay a matching pair.
        val box = ShopItemAdapter.read(reader, customScalarAdapters)

        // Throws if "__typename" was absent.
        return AllAvailableBox(__typename = __typename!!, box = box)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllAvailableBox) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fields of box follow "__typename" in the same object, with no field name of their
        // own.
        ShopItemAdapter.write(writer, customScalarAdapters, value.box)
    }
}
