/*
 * Reads and writes GiftLock.Item, a value whose filled members depend on its __typename. Reading
 * first collects __typename. It then tests that name against four type conditions: Card,
 * AssetAvatar, Asset2dCatalogItem and PhysicalGoodie. For each match it calls reader.d() and lets
 * that member's adapter read the object. Writing emits __typename and then each non-null member
 * through the same adapters.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.n_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.GiftLock.OnAsset2dCatalogItem
import app.graphql2.GiftLock.OnAssetAvatar
import app.graphql2.GiftLock.OnCard
import app.graphql2.GiftLock.OnPhysicalGoodie
import app.graphql2.GiftLock.Item

object CardUnionAdapter : b_2<Item> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: g_2, customScalarAdapters: q_2): Item {
        var __typename: String? = null
        // A 0 from G0 stores the __typename string; any other result leaves the loop.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        val __typename2 = __typename
        // Throws IllegalStateException with this message when no __typename was read; after the
        // check, __typename2 is known non-null for building Item.
        checkNotNull(__typename2) { "__typename was not found" }
        // each matching type condition rewinds the reader and reads its own part of the object
        val typeCondition = n_2.c("Card")
        val possibleTypes = customScalarAdapters.b.b()
        val completeTypes = customScalarAdapters.b
        var onCard: OnCard? = null
        // The four checks are separate ifs, not else-if, so more than one on* member can be
        // filled; each member whose check fails stays null.
        if (n_2.b(typeCondition, possibleTypes, __typename, completeTypes)) {
            reader.d()
            onCard = CardDetailsAdapter.b(reader, customScalarAdapters)
        }
        val typeCondition2 = n_2.c("AssetAvatar")
        val possibleTypes2 = customScalarAdapters.b.b()
        val completeTypes2 = customScalarAdapters.b
        var onAssetAvatar: OnAssetAvatar? = null
        if (n_2.b(typeCondition2, possibleTypes2, __typename, completeTypes2)) {
            reader.d()
            onAssetAvatar = AvatarAdapter3.read(reader, customScalarAdapters)
        }
        val typeCondition3 = n_2.c("Asset2dCatalogItem")
        val possibleTypes3 = customScalarAdapters.b.b()
        val completeTypes3 = customScalarAdapters.b
        var onAsset2dCatalogItem: OnAsset2dCatalogItem? = null
        if (n_2.b(typeCondition3, possibleTypes3, __typename, completeTypes3)) {
            reader.d()
            onAsset2dCatalogItem = ThumbnailItemAdapter.read(reader, customScalarAdapters)
        }
        val typeCondition4 = n_2.c("PhysicalGoodie")
        val possibleTypes4 = customScalarAdapters.b.b()
        val completeTypes4 = customScalarAdapters.b
        var onPhysicalGoodie: OnPhysicalGoodie? = null
        if (n_2.b(typeCondition4, possibleTypes4, __typename, completeTypes4)) {
            reader.d()
            onPhysicalGoodie = RewardAdapter4.readReward(reader, customScalarAdapters)
        }
        return Item(
            __typename = __typename2,
            onCard = onCard,
            onAssetAvatar = onAssetAvatar,
            onAsset2dCatalogItem = onAsset2dCatalogItem,
            onPhysicalGoodie = onPhysicalGoodie
        )
    }

    /**
     * After __typename, members are written in the order Card, AssetAvatar, Asset2dCatalogItem,
     * PhysicalGoodie, skipping nulls; for example, an Item with only onAssetAvatar set writes
     * __typename and then the AvatarAdapter3 output.
     */
    override fun a(writer: h_2, customScalarAdapters: q_2, value: Item) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        value.onCard?.let { onCard: OnCard ->
            CardDetailsAdapter.a(writer, customScalarAdapters, onCard)
        }
        value.onAssetAvatar?.let { onAssetAvatar: OnAssetAvatar ->
            AvatarAdapter3.write(writer, customScalarAdapters, onAssetAvatar)
        }
        value.onAsset2dCatalogItem?.let { onAsset2dCatalogItem: OnAsset2dCatalogItem ->
            ThumbnailItemAdapter.write(writer, customScalarAdapters, onAsset2dCatalogItem)
        }
        value.onPhysicalGoodie?.let { onPhysicalGoodie: OnPhysicalGoodie ->
            RewardAdapter4.writeReward(writer, customScalarAdapters, onPhysicalGoodie)
        }
    }
}
