/*
 * Defines a GraphQL query with no variables that fetches shop data in one request: card packs,
 * avatar collections, daily shop items, the current pass and club shop multipliers. name(), id()
 * and b() return fixed strings, and adapter() hands CardPacksDataAdapter to i9.d_2.c, with results
 * held in the nested Data classes below. Because the query takes no arguments, a() writes nothing
 * and all instances compare equal.
 */
package app.graphql

import app.graphql.adapters.CardPacksDataAdapter
import app.graphql2.DailyDeal
import app.graphql2.ShopCollection
import org.threeten.bp.LocalDateTime as DateTime

class FetchShopDatasQuery : i9.g0_2<FetchShopDatasQuery.Data> {
    override fun name(): String {
        return "FetchShopDatas"
    }

    override fun id(): String {
        return "45122dd58a5b145a41a8a931fcc379fb3c2f0f343785eee149781dbcb6319d7e"
    }

    /**
     * The ShopCollection, DailyDeal and ThumbnailAssetCamera fragments are defined at the end of
     * this string, so the spreads in the top-level selections must keep matching those fragment
     * names and the fields typed with them in Data.
     */
    override fun b(): String {
        return "query FetchShopDatas { cardPacks { id priceDiamonds priceCoins clubPriceDiamonds clubPriceCoins name description imageUrl items { level } dailyBuyLimit } assetAvatar2dCollections { __typename ...ShopCollection } dailyShopItems { __typename ...DailyDeal } currentPass { id seasonNumber title endDatetime shopBannerUrl } clubShopInfos { selmeNixMultiplier zalnoNiaMultiplier } }  fragment ThumbnailAssetCamera on Asset2dCatalogCameraPosition { position { x y } crop { w h } scale }  fragment ShopCollection on LeagueCollection { id collection { title description bannerUrl assets { asset { thumbnail rarity thumbnailCamera { __typename ...ThumbnailAssetCamera } } } } startDatetime endDatetime }  fragment DailyDeal on DailyShopItem { id price clubPrice type nextReleaseDateTime item { __typename ... on Card { id level team { name shirtUrlHome } } } }"
    }

    override fun adapter(): i9.a0_2<Data> {
        return i9.d_2.c(CardPacksDataAdapter, false)
    }

    /**
     * With no fields to compare, any two instances of this exact class are equal, and hashCode
     * uses the class hash so equal instances share it.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
    }

    /**
     * currentPass and clubShopInfos are non-null, so Data cannot be constructed with null for
     * them, while cardPacks may be null or hold null entries.
     */
    data class Data(
        val cardPacks: List<CardPack?>?,
        val assetAvatar2dCollections: List<AssetAvatar2dCollection>,
        val dailyShopItems: List<DailyShopItem>?,
        val currentPass: CurrentPass,
        val clubShopInfos: ClubShopInfos,
    ) : i9.b0_2.a_2

    data class CardPack(
        val id: String,
        val priceDiamonds: Int?,
        val priceCoins: Int?,
        val clubPriceDiamonds: Int?,
        val clubPriceCoins: Int?,
        val name: String?,
        val description: String?,
        val imageUrl: String?,
        val items: List<Item>?,
        val dailyBuyLimit: Int?,
    )

    data class Item(
        val level: Int?,
    )

    /**
     * Pairs the selection's __typename with the object read through the ShopCollection fragment
     * spread.
     */
    data class AssetAvatar2dCollection(
        val __typename: String,
        val shopCollection: ShopCollection,
    )

    data class DailyShopItem(
        val __typename: String,
        val dailyDeal: DailyDeal,
    )

    data class CurrentPass(
        val id: String,
        val seasonNumber: Int?,
        val title: String?,
        val endDatetime: h90.h_2?,
        val shopBannerUrl: String?,
    )

    data class ClubShopInfos(
        val selmeNixMultiplier: Int,
        val zalnoNiaMultiplier: Int,
    )
}
