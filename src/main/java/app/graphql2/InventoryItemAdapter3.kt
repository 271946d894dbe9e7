/*
 * Converts a RewardGift to and from a reader and writer. read collects the five names in
 * RESPONSE_NAMES in whatever order they arrive, and write emits them in list order. The b and a
 * overrides only forward to read and write, so both entry points behave the same.
 */
package app.graphql2

import app.inputs.ItemType2
import i9.b_2
import i9.d_2
import i9.e_2
import i9.q_2
import m9.g_2
import m9.h_2

object InventoryItemAdapter3 : b_2<RewardGift> {
  val RESPONSE_NAMES: List<String> = listOf("id", "type", "itemId", "item", "quantity")

  override fun read(reader: g_2, customScalarAdapters: q_2): RewardGift {
    var id: Int? = null
    var type: ItemType2? = null
    var itemId: String? = null
    var item: RewardGift.Item? = null
    var quantity: Int? = null
    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> id = d_2.b.b(reader, customScalarAdapters)
        // The raw value goes through ItemType2.safeValueOf, and write sends value.type.rawValue
        // back, so both directions use the same raw form.
        1 -> type = ItemType2.safeValueOf(e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters"))
        2 -> itemId = d_2.i.b(reader, customScalarAdapters)
        // write uses the same d_2 chain around InventoryItemAdapter, so the item field is read and
        // written alike.
        3 -> item = d_2.b(d_2.c(InventoryItemAdapter, true)).b(reader, customScalarAdapters)
        4 -> quantity = d_2.k.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // id and type are required: if either never appears, !! throws NullPointerException. itemId,
    // item and quantity may stay null.
    return RewardGift(id!!, type!!, itemId, item, quantity)
  }

  override fun write(writer: h_2, customScalarAdapters: q_2, value: RewardGift) {
    writer.W("id")
    d_2.b.a(writer, customScalarAdapters, value.id)

    writer.W("type")
    writer.l0(value.type.rawValue)

    writer.W("itemId")
    d_2.i.a(writer, customScalarAdapters, value.itemId)

    writer.W("item")
    d_2.b(d_2.c(InventoryItemAdapter, true)).a(writer, customScalarAdapters, value.item)

    writer.W("quantity")
    d_2.k.a(writer, customScalarAdapters, value.quantity)
  }

  override fun b(reader: g_2, customScalarAdapters: q_2): RewardGift = read(reader, customScalarAdapters)

  override fun a(writer: h_2, customScalarAdapters: q_2, value: RewardGift) {
    write(writer, customScalarAdapters, value)
  }
}
