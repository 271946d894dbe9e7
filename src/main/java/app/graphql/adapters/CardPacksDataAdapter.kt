/*
 * Reads and writes the five shop fields of FetchShopDatasQuery.Data. b loops on reader.G0 and uses
 * the result as an index into RESPONSE_NAMES to pick a branch, so reordering that list changes
 * which variable each value lands in. a writes each name, then its value, through the same d_2
 * chain as the matching read branch.
 */
package app.graphql.adapters

import app.graphql.FetchShopDatasQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object CardPacksDataAdapter : b_2<FetchShopDatasQuery.Data> {
  val RESPONSE_NAMES =
      listOf("cardPacks", "assetAvatar2dCollections", "dailyShopItems", "currentPass", "clubShopInfos")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      FetchShopDatasQuery.Data {
    // cardPacks may be null and may hold null entries, and dailyShopItems may be null; the other
    // three fields are required by the !! below.
    var cardPacks0: List<FetchShopDatasQuery.CardPack?>? = null
    var assetAvatar2dCollections0: List<FetchShopDatasQuery.AssetAvatar2dCollection>? = null
    var dailyShopItems0: List<FetchShopDatasQuery.DailyShopItem>? = null
    var currentPass0: FetchShopDatasQuery.CurrentPass? = null
    var clubShopInfos0: FetchShopDatasQuery.ClubShopInfos? = null
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> cardPacks0 =
            d_2.b(d_2.a(d_2.b(d_2.c(ShopItemDataAdapter,
            false)))).b(reader, customScalarAdapters)
        1 -> assetAvatar2dCollections0 =
            d_2.a(d_2.c(TypedFragmentAdapter2,
            true)).b(reader, customScalarAdapters)
        2 -> dailyShopItems0 =
            d_2.b(d_2.a(d_2.c(TypedNodeAdapter3,
            true))).b(reader, customScalarAdapters)
        3 -> currentPass0 =
            d_2.c(SeasonShopAdapter, false).b(reader, customScalarAdapters)
        4 -> clubShopInfos0 =
            d_2.c(DailyMultipliersAdapter, false).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Example: results 2, then 4, then anything outside 0–4 set dailyShopItems0 and clubShopInfos0
    // and stop the loop, and then the !! on assetAvatar2dCollections0 throws NullPointerException.
    // cardPacks and dailyShopItems have no !!, so they may stay null.
    return FetchShopDatasQuery.Data(
      cardPacks = cardPacks0,
      assetAvatar2dCollections = assetAvatar2dCollections0!!,
      dailyShopItems = dailyShopItems0,
      currentPass = currentPass0!!,
      clubShopInfos = clubShopInfos0!!
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    value: FetchShopDatasQuery.Data
  ) {
    // writer.W runs for every field, including cardPacks and dailyShopItems when their values are
    // null.
    writer.W("cardPacks")
    d_2.b(d_2.a(d_2.b(d_2.c(ShopItemDataAdapter,
        false)))).a(writer, customScalarAdapters, value.cardPacks)
    writer.W("assetAvatar2dCollections")
    d_2.a(d_2.c(TypedFragmentAdapter2,
        true)).a(writer, customScalarAdapters, value.assetAvatar2dCollections)
    writer.W("dailyShopItems")
    d_2.b(d_2.a(d_2.c(TypedNodeAdapter3,
        true))).a(writer, customScalarAdapters, value.dailyShopItems)
    writer.W("currentPass")
    d_2.c(SeasonShopAdapter, false).a(writer, customScalarAdapters,
        value.currentPass)
    writer.W("clubShopInfos")
    d_2.c(DailyMultipliersAdapter, false).a(writer, customScalarAdapters,
        value.clubShopInfos)
  }
}
