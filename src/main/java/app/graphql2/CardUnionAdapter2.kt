/*
 * Reads and writes GiftLockReward.Item, a union whose shape depends on __typename. Reading first
 * collects __typename, then runs one check per type name, Card, AssetAvatar, Asset2dCatalogItem
 * and PhysicalGoodie. When a check passes, the code calls reader.d() and hands the reader to that
 * type's adapter. The four checks are separate ifs, not an else chain, so more than one branch can
 * be filled. Writing puts __typename first, then lets each non-null branch add its own fields to
 * the same object.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.n_2
import i9.q_2
import m9.g_2
import m9.h_2

object CardUnionAdapter2 : b_2<GiftLockReward.Item> {
    /**
     * The read loop takes a G0 result of 0 as "__typename", its position in this one-element list.
     */
    val typenameOnly: List<String> =
        listOf("__typename")

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): GiftLockReward.Item {
        var __typename: String? = null

        // The loop ends on the first result other than 0, so __typename stays null if 0 never
        // comes.
        while (true) {
            when (reader.G0(typenameOnly)) {
                0 -> __typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Kotlin's check throws IllegalStateException with this message, so a missing __typename
        // stops the read before any branch runs.
        check(__typename != null) { "__typename was not found" }

        // Every branch starts as null and is set only when its check passes, so an Item can carry
        // none, one or several branches.
        var onCard: GiftLockReward.OnCard? = null
        var onAssetAvatar: GiftLockReward.OnAssetAvatar? = null
        var onAsset2dCatalogItem: GiftLockReward.OnAsset2dCatalogItem? = null
        var onPhysicalGoodie: GiftLockReward.OnPhysicalGoodie? = null

        // Each matching type reads its fragment again from the start of the object
        if (n_2.b(
                n_2.c("Card"),
                customScalarAdapters.b.b(),
                __typename,
                customScalarAdapters.b
            )
        ) {
            reader.d()
            onCard = CollectionStatsAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n_2.b(
                n_2.c("AssetAvatar"),
                customScalarAdapters.b.b(),
                __typename,
                customScalarAdapters.b
            )
        ) {
            reader.d()
            onAssetAvatar = AvatarAdapter4.fromJson(reader, customScalarAdapters)
        }
        if (n_2.b(
                n_2.c("Asset2dCatalogItem"),
                customScalarAdapters.b.b(),
                __typename,
                customScalarAdapters.b
            )
        ) {
            reader.d()
            onAsset2dCatalogItem = CosmeticItemAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n_2.b(
                n_2.c("PhysicalGoodie"),
                customScalarAdapters.b.b(),
                __typename,
                customScalarAdapters.b
            )
        ) {
            reader.d()
            onPhysicalGoodie = RewardAdapter.readReward(reader, customScalarAdapters)
        }
        return GiftLockReward.Item(
            __typename = __typename,
            onCard = onCard,
            onAssetAvatar = onAssetAvatar,
            onAsset2dCatalogItem = onAsset2dCatalogItem,
            onPhysicalGoodie = onPhysicalGoodie
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: GiftLockReward.Item
    ) {
        // Writing follows the reading order, and a null branch is skipped by its ?.let, so it adds
        // no fields.
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        value.onCard?.let { CollectionStatsAdapter.toJson(writer, customScalarAdapters, value = it) }
        value.onAssetAvatar?.let { AvatarAdapter4.toJson(writer, customScalarAdapters, value = it) }
        value.onAsset2dCatalogItem?.let { CosmeticItemAdapter.toJson(writer, customScalarAdapters, value = it) }
        value.onPhysicalGoodie?.let { RewardAdapter.writeReward(writer, customScalarAdapters, value = it) }
    }
}
