/*
 * Converts a card from the card categories query whose fields come from a fragment. This adapter
 * handles only __typename, and CardAdapter2 reads and writes the rest of the same JSON object as
 * selmenixCard. On writing, CardAdapter2.write adds its fields directly after __typename, inside
 * the object already open.
 */
package app.graphql.adapters

import app.graphql.FetchCardCategoriesQuery.Card
import app.graphql2.CardAdapter2
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object TypenameItemAdapter: Adapter<Card> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Card
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CardAdapter2.write(writer, customScalarAdapters, value.selmenixCard)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Card {
        // The loop stops as soon as selectName returns anything but 0, leaving the remaining
        // fields for the fragment reader; if __typename never appears this stays null, and the !!
        // below throws.
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        val _selmenixCard = CardAdapter2.read(reader, customScalarAdapters)
        return Card(
            __typename = _typename!!,
            selmenixCard = _selmenixCard,
        )
    }
}
