/*
 * Reads and writes RewardGift.Item, whose content depends on its __typename. Reading first scans
 * for __typename and fails if it is absent. Then, for each of the five type conditions that
 * i9.n_2.b reports as matching, it rewinds the reader and fills that on* field with its adapter,
 * leaving the rest null. Writing emits __typename, then every non-null on* field through the same
 * adapters.
 */
package app.graphql2

import app.graphql2.RewardGift

object InventoryItemAdapter : i9.b_2<RewardGift.Item> {
    val typenameField = listOf("__typename")
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): RewardGift.Item {
        var typename: String? = null
        while (true) {
            when (reader.G0(typenameField)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // error throws IllegalStateException, so below this line typename is smart-cast to a
        // non-null String and used without !!.
        typename ?: error("__typename was not found")
        val ctx = customScalarAdapters.b
        // Only the Card check uses this value. The later checks each call ctx.b() again.
        val typenames = ctx.b()

        // each matching type condition rewinds and reads its fragment from the object start
        val onCard = if (i9.n_2.b(i9.n_2.c("Card"), typenames, typename, ctx)) {
            reader.d()
            LevelAdapter.b(reader, customScalarAdapters)
        } else null
        val onAssetAvatar =
            if (i9.n_2.b(i9.n_2.c("AssetAvatar"), ctx.b(), typename, ctx)) {
                reader.d()
                AvatarUrlAdapter.b(reader, customScalarAdapters)
            } else null
        val onCardPack = if (i9.n_2.b(i9.n_2.c("CardPack"), ctx.b(), typename, ctx)) {
            reader.d()
            // ItemListAdapter is constructed anew on each read and write, unlike the object
            // adapters beside it.
            ItemListAdapter().b(reader, customScalarAdapters)
        } else null
        val onAsset2dCatalogItem =
            if (i9.n_2.b(i9.n_2.c("Asset2dCatalogItem"), ctx.b(), typename, ctx)) {
                reader.d()
                CardAdapter.b(reader, customScalarAdapters)
            } else null
        val onPhysicalGoodie =
            if (i9.n_2.b(i9.n_2.c("PhysicalGoodie"), ctx.b(), typename, ctx)) {
                reader.d()
                RewardAdapter3.b(reader, customScalarAdapters)
            } else null

        return RewardGift.Item(
            __typename = typename,
            onCard = onCard,
            onAssetAvatar = onAssetAvatar,
            onCardPack = onCardPack,
            onAsset2dCatalogItem = onAsset2dCatalogItem,
            onPhysicalGoodie = onPhysicalGoodie,
        )
    }

    /**
     * No type check runs here. Every non-null on* field is written after __typename, so a value
     * with several set writes all of them in this fixed order.
     */
    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: RewardGift.Item
    ) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        val onCard = value.onCard
        if (onCard != null) {
            LevelAdapter.a(writer, customScalarAdapters, onCard)
        }
        val onAssetAvatar = value.onAssetAvatar
        if (onAssetAvatar != null) {
            AvatarUrlAdapter.a(writer, customScalarAdapters, onAssetAvatar)
        }
        val onCardPack = value.onCardPack
        if (onCardPack != null) {
            ItemListAdapter().a(writer, customScalarAdapters, onCardPack)
        }
        val onAsset2dCatalogItem = value.onAsset2dCatalogItem
        if (onAsset2dCatalogItem != null) {
            CardAdapter.a(writer, customScalarAdapters, onAsset2dCatalogItem)
        }

        val onPhysicalGoodie = value.onPhysicalGoodie

        if (onPhysicalGoodie != null) {
            RewardAdapter3.a(writer, customScalarAdapters, onPhysicalGoodie)
        }
    }
}
