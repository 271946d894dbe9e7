/*
 * Converts a Box.Item1 to and from a reader and writer. Reading collects the __typename field
 * first, then hands the same reader to a fragment adapter for each of three type conditions that
 * matches. Writing mirrors this: it writes the typename, then each non-null fragment through its
 * adapter.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.n_2
import i9.q_2
import m9.g_2
import m9.h_2

object CardPackAdapter2 : b_2<Box.Item1> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun b(reader: g_2, customScalarAdapters: q_2): Box.Item1 {
    var typename: String? = null
    while (true) {
      // The loop continues only while G0 returns index 0 for "__typename"; any other result ends
      // it, which leaves the remaining fields for the fragment adapters below.
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing typename throws IllegalStateException here, before any fragment is attempted.
    check(typename != null) { "__typename was not found" }
    var onCardPack: Box.OnCardPack? = null
    // The three checks are independent. A typename that satisfies more than one condition fills
    // more than one fragment, and one that satisfies none leaves all three null.
    if (n_2.b(n_2.c("CardPack"), customScalarAdapters.b.b(), typename, customScalarAdapters.b)) {
      reader.d()
      onCardPack = ItemListAdapter2.fromJson(reader, customScalarAdapters)
    }
    var card: Box.OnCard? = null
    if (n_2.b(n_2.c("Card"), customScalarAdapters.b.b(), typename, customScalarAdapters.b)) {
      reader.d()
      card = PlayerAdapter2.fromJson(reader, customScalarAdapters)
    }
    var onAsset2dCatalogItem: Box.OnAsset2dCatalogItem? = null
    if (n_2.b(n_2.c("Asset2dCatalogItem"), customScalarAdapters.b.b(), typename, customScalarAdapters.b)) {
      reader.d()
      onAsset2dCatalogItem = ItemDetailAdapter.readFrom(reader, customScalarAdapters)
    }

    return Box.Item1(typename, onCardPack, card, onAsset2dCatalogItem)
  }

  override fun a(writer: h_2, customScalarAdapters: q_2, value: Box.Item1) {
    writer.W("__typename")
    d_2.a.a(writer, customScalarAdapters, value.__typename)

    value.onCardPack?.let { ItemListAdapter2.toJson(writer, customScalarAdapters, it) }
    value.onCard?.let { PlayerAdapter2.toJson(writer, customScalarAdapters, it) }
    value.onAsset2dCatalogItem?.let { ItemDetailAdapter.writeTo(writer, customScalarAdapters, it) }
  }

}
