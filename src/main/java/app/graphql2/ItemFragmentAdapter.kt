/*
 * Converts FeedRankingFrag.OnGift by reading __typename, rewinding the reader and letting
 * ItemCountAdapter, imported as ItemDetailsAdapter, read the GiftFragment from the same object.
 * Writing emits __typename and then passes the gift to the same adapter on the same writer.
 */
package app.graphql2

import app.graphql2.FeedRankingFrag.OnGift
import app.graphql2.ItemCountAdapter as ItemDetailsAdapter

public object ItemFragmentAdapter : i9.b_2<OnGift> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2):
      OnGift {
    var typename: String? = null
    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // gift!! fails only if the adapter's read gives null, and typename!! fails if __typename was
    // absent.
    var gift: GiftFragment? = null
    // Rewind so the fragment adapter reads the same object again
    reader.d()
    gift = ItemDetailsAdapter.read(reader, customScalarAdapters)

    return OnGift(
      __typename = typename!!,
      gift = gift!!
    )
  }

  public override fun a(
    writer: m9.h_2,
    customScalarAdapters: i9.q_2,
    `value`: OnGift
  ) {
    writer.W("__typename")
    i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
    ItemDetailsAdapter.write(writer, customScalarAdapters, value.gift)
  }
}
