/*
 * Maps FetchShopDatasQuery.CardPack, an id plus four Int price fields, three text fields, a list
 * of items and a daily limit, to and from reader and writer. b collects ten nullable locals, keyed
 * by the index the loop sees, and builds the pack once the loop ends. a writes the same ten fields
 * back in list order. The when branches, RESPONSE_NAMES and the write sequence in a must stay
 * aligned.
 */
package app.graphql.adapters

import app.graphql.FetchShopDatasQuery

@Suppress("Unused")
object ShopItemDataAdapter : i9.b_2<app.graphql.FetchShopDatasQuery.CardPack> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): app.graphql.FetchShopDatasQuery.CardPack {
        // Only _id is asserted at the return. The other nine locals pass through as null when
        // their field was not read, so a pack without prices is still built.
        var _id: kotlin.String? = null
        var _priceDiamonds: kotlin.Int? = null
        var _priceCoins: kotlin.Int? = null
        var _clubPriceDiamonds: kotlin.Int? = null
        var _clubPriceCoins: kotlin.Int? = null
        var _name: kotlin.String? = null
        var _description: kotlin.String? = null
        var _imageUrl: kotlin.String? = null
        var _items: kotlin.collections.List<app.graphql.FetchShopDatasQuery.Item>? = null
        var _dailyBuyLimit: kotlin.Int? = null
        while (true) {
            // For example, 1 reads priceDiamonds, 4 reads clubPriceCoins and 8 reads items. All
            // Int fields share i9.d_2.k, and the text fields after id share i9.d_2.i.
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _id = i9.d_2.a.b(reader, customScalarAdapters)
                1 ->
                    _priceDiamonds =
                        i9.d_2.k.b(reader, customScalarAdapters)
                2 -> _priceCoins = i9.d_2.k.b(reader, customScalarAdapters)
                3 ->
                    _clubPriceDiamonds =
                        i9.d_2.k.b(reader, customScalarAdapters)
                4 ->
                    _clubPriceCoins =
                        i9.d_2.k.b(reader, customScalarAdapters)
                5 -> _name = i9.d_2.i.b(reader, customScalarAdapters)
                6 ->
                    _description =
                        i9.d_2.i.b(reader, customScalarAdapters)
                7 ->
                    _imageUrl = i9.d_2.i.b(reader, customScalarAdapters)
                // items uses a four-layer chain: LevelAdapter with false inside i9.d_2.c, then
                // i9.d_2.b, then i9.d_2.a, then i9.d_2.b again. The result is cast to a nullable
                // List of Item.
                8 -> _items =
                    i9.d_2.b(i9.d_2.a(i9.d_2.b(i9.d_2.c(LevelAdapter, false))))
                        .b(reader, customScalarAdapters) as kotlin.collections.List<app.graphql.FetchShopDatasQuery.Item>?
                9 ->
                    _dailyBuyLimit =
                        i9.d_2.k.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, a response with id "p1", priceCoins 100 and nothing else gives a CardPack
        // with id "p1", priceCoins 100 and every other field null. A response without id throws at
        // _id!!.
        return FetchShopDatasQuery.CardPack(id = _id!!, priceDiamonds = _priceDiamonds, priceCoins = _priceCoins, clubPriceDiamonds = _clubPriceDiamonds, clubPriceCoins = _clubPriceCoins, name = _name, description = _description, imageUrl = _imageUrl, items = _items, dailyBuyLimit = _dailyBuyLimit)
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: app.graphql.FetchShopDatasQuery.CardPack
    ) {
        // Fields are written in RESPONSE_NAMES order, each name followed by its value, and the
        // optional fields are written even when they hold null.
        writer.W("id")
        i9.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("priceDiamonds")
        i9.d_2.k.a(
            writer,
            customScalarAdapters,
            value.priceDiamonds
        )
        writer.W("priceCoins")
        i9.d_2.k.a(
            writer,
            customScalarAdapters,
            value.priceCoins
        )
        writer.W("clubPriceDiamonds")
        i9.d_2.k.a(
            writer,
            customScalarAdapters,
            value.clubPriceDiamonds
        )
        writer.W("clubPriceCoins")
        i9.d_2.k.a(
            writer,
            customScalarAdapters,
            value.clubPriceCoins
        )
        writer.W("name")
        i9.d_2.i.a(writer, customScalarAdapters, value.name)
        writer.W("description")
        i9.d_2.i.a(writer, customScalarAdapters, value.description)
        writer.W("imageUrl")
        i9.d_2.i.a(writer, customScalarAdapters, value.imageUrl)
        writer.W("items")
        // This is the same adapter chain as the items read in b, so a change to one must be copied
        // to the other.
        i9.d_2.b(i9.d_2.a(i9.d_2.b(i9.d_2.c(LevelAdapter, false))))
            .a(writer, customScalarAdapters, value.items)
        writer.W("dailyBuyLimit")
        i9.d_2.k.a(
            writer,
            customScalarAdapters,
            value.dailyBuyLimit
        )
    }

    /**
     * Positions 0 to 9 in this list are the indices the when in b branches on.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "priceDiamonds", "priceCoins", "clubPriceDiamonds", "clubPriceCoins", "name", "description", "imageUrl", "items", "dailyBuyLimit")
}
