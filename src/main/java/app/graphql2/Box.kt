/*
 * Holds a box as immutable data classes shaped like a GraphQL response, with no logic of their
 * own. The top-level Box carries ids, prices, placement and pin settings, and nests a nullable
 * list of Item entries. Each Item wraps an Item1, whose __typename comes with one nullable field
 * per concrete kind (card pack, card, 2D catalog item), so a consumer checks which of those fields
 * is non-null to tell what the item is.
 */
package app.graphql2

import app.inputs.PaymentType as CategoryType
import app.inputs.ItemType
import app.inputs.Justification
import app.inputs.Position as Placement
import app.inputs.Rarity
import app.inputs.PositionAnchor as SectionCategory
import app.inputs.SectionType

/**
 * Several enums are imported under aliases: PaymentType as CategoryType, PositionAnchor as
 * SectionCategory and Position as Placement, so paymentType, positionAnchor and positionInSection
 * still hold those original enum types.
 */
data class Box(
    val id: String,
    val externalId: String?,
    val externalIdDiscount: String?,
    val externalIdClub: String?,
    val name: String?,
    val description: String?,
    val imageUrl: String?,
    val type: SectionType,
    val paymentType: CategoryType,
    val amount: Int?,
    val clubAmount: Int?,
    val items: List<Item?>?,
    val starterEndDatetime: h90.h_2?,
    val positionAnchor: SectionCategory?,
    val positionInSection: Placement?,
    val positionOrder: Int?,
    val updatedItemsAt: h90.h_2?,
    val pinPosition: Justification,
    val pinOrder: Int,
    val pinImageUrl: String?,
    val isPinEnabled: Boolean,
    val color: String?,
) {
    /**
     * Readers must cope with a null items list, null entries in it and a null item inside an
     * entry; itemIdStr, type and id remain set even then.
     */
    data class Item(
        val item: Item1?,
        val itemIdStr: String?,
        val quantity: Int?,
        val type: ItemType,
        val id: String,
    )

    data class Item1(
        val __typename: String,
        val onCardPack: OnCardPack?,
        val onCard: OnCard?,
        val onAsset2dCatalogItem: OnAsset2dCatalogItem?,
    )

    data class OnCardPack(
        val items: List<Item2?>?
    )

    data class Item2(
        val level: Int?,
        val quantity: Int?
    )

    data class OnAsset2dCatalogItem(
        val id: String,
        val name: String?,
        val thumbnailShowOff: String?,
        val thumbnail: String?,
        val rarity: Rarity?,
        val parentSubCategory: ParentSubCategory?
    )

    data class OnCard(
        val id: String,
        val team: Team?,
        val level: Int
    )

    data class ParentSubCategory(
        val icon: String?,
        val isBackgrounds: Boolean?,
        val zIndex: Int?
    )

    data class Team(
        val name: String,
        val shirtUrlHome: String?
    )
}
