/*
 * Reads and writes a gift that is a card. It handles only __typename itself and leaves every card
 * field in the same JSON object to CardAdapter2.
 */
package app.graphql2

import app.graphql2.Gift
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object SelmenixCardWrapperAdapter : Adapter<Gift.OnCard> {
  val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Gift.OnCard {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again, this time as the card fragment
    reader.rewind()
    // The loop ends on any result but 0, which may leave the reader past card fields, so the
    // rewind lets CardAdapter2 start from the object's beginning. A missing __typename throws at
    // the !! below.
    val selmenixCard = CardAdapter2.read(reader, customScalarAdapters)
    return Gift.OnCard(
        __typename = typename!!,
        selmenixCard = selmenixCard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Gift.OnCard
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
    CardAdapter2.write(writer, customScalarAdapters, `value`.selmenixCard)
  }
}
