/*
 * Converts a Box.Item to and from its five response fields, handing the nested item to
 * CardPackAdapter2 and carrying the type as the raw string of app.inputs.ItemType. Writing follows
 * RESPONSE_NAMES order, while reading accepts the fields in any order and builds the item once the
 * loop ends.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.e_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object CartItemAdapter : b_2<Box.Item> {
  val RESPONSE_NAMES = listOf(
          "item",
          "itemIdStr",
          "quantity",
          "type",
          "id")

  override fun a(writer: h_2, customScalarAdapters: q_2, value: Box.Item) {
    writer.W("item")
    d_2.b(d_2.c(CardPackAdapter2, true)).a(writer, customScalarAdapters, value.item)
    writer.W("itemIdStr")
    d_2.i.a(writer, customScalarAdapters, value.itemIdStr)
    writer.W("quantity")
    d_2.k.a(writer, customScalarAdapters, value.quantity)
    writer.W("type")
    writer.l0(value.type.rawValue)
    writer.W("id")
    d_2.a.a(writer, customScalarAdapters, value.id)
  }

  override fun b(reader: g_2, customScalarAdapters: q_2): Box.Item {
    var item: Box.Item1? = null
    var itemIdStr: String? = null
    var quantity: Int? = null
    var type: app.inputs.ItemType? = null
    var id: String? = null

    while(true) {
      // Each branch number is the field's position in RESPONSE_NAMES, and any other result ends
      // the loop, so fields may arrive in any order and a field sent twice keeps its last value.
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> item = d_2.b(d_2.c(CardPackAdapter2, true)).b(reader, customScalarAdapters)
        1 -> itemIdStr = d_2.i.b(reader, customScalarAdapters)
        2 -> quantity = d_2.k.b(reader, customScalarAdapters)
        3 ->
          type = run {
            val rawValue = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
            // A raw value that matches no ItemType entry becomes UNKNOWN__ instead of throwing.
            app.inputs.ItemType.values().firstOrNull { it.rawValue == rawValue } ?: app.inputs.ItemType.UNKNOWN__
          }
        4 -> id = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // type and id are required, and the !! throws NullPointerException if either never appeared,
    // while item, itemIdStr and quantity may stay null.
    return Box.Item(
      item = item,
      itemIdStr = itemIdStr,
      quantity = quantity,
      type = type!!,
      id = id!!
    )
  }
}
