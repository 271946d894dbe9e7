/*
 * Wraps a GraphQlClient to load the avatar catalog, a subcategory's items and the user's selected
 * items, and to send purchase, refund and save mutations. Each method maps the client's Result
 * into model types, so a failed request stays a failed Result. Item lists go through
 * toCardDetails, and camera positions go through toPrice. The class keeps no state, so its calls
 * need no particular order.
 */
package app.cards

import api.GraphQlClient
import app.graphql.AssetAvatar2dCatalogItemsAndroidQuery
import app.graphql.AssetAvatar2dPurchaseAndroidMutation
import app.graphql.AssetAvatarCatalogQuery
import app.graphql.SaveAvatar2dUserAndroidMutation
import app.graphql.UserAvatar2dQuery
import app.graphql.UserAvatarRefundMutation
import avatar.model.AvatarCategory
import avatar.model.AvatarItem
import avatar.model.AvatarSubcategory
import app.ui.spanned.orZero
import app.util.orFalse
import i9.d0_2 as Optional

class CardRepository(
    private val remoteRepository: GraphQlClient
) {
    /**
     * Duplicates are removed by id at both levels, keeping the first occurrence. Subcategories are
     * deduplicated within each category, then categories are deduplicated, so ids [a, b, a] become
     * [a, b].
     */
    suspend fun loadSets(): Result<List<AvatarCategory>> = remoteRepository
        .fetchOperation(AssetAvatarCatalogQuery())
        .map { data ->
            data.assetAvatar2dCatalog.categories.map { c ->
                AvatarCategory(
                    c.id,
                    c.name,
                    c.icon,
                    c.subCategories.map { s ->
                        AvatarSubcategory(
                            s.id,
                            s.name,
                            s.icon,
                            s.deselectable,
                            s.camera?.avatarCameraPosition.toPrice(),
                            s.zIndex.orZero(),
                            s.thumbnailCamera?.avatarCameraPosition.toPrice(),
                            s.thumbnailCompanions,
                            s.isBackgrounds.orFalse(),
                            s.trackingName
                        )
                    }.distinctBy { it.id },
                    c.trackingName,
                )
            }.distinctBy { it.id }
        }


    /**
     * A null subcategory id is sent as Optional.Absent, otherwise as Optional.Present. The
     * response order is kept and items are not deduplicated here.
     */
    suspend fun searchCards(subcategory: AvatarSubcategory): Result<List<AvatarItem>> = remoteRepository
        .fetchOperation(AssetAvatar2dCatalogItemsAndroidQuery(subcategory.id.let { if (it == null) Optional.Absent else Optional.Present(it) }))
        .map { data ->
            data.assetAvatar2dCatalogItems.items.map { item ->
                item.assetCatalogItem.toCardDetails()
            }
        }

    /**
     * The user's selected items use the same conversion as catalog items.
     */
    suspend fun loadCards(): Result<List<AvatarItem>> = remoteRepository
        .fetchOperation(UserAvatar2dQuery())
        .map { data -> data.userAvatar2d.selectedItems.map { item -> item.assetCatalogItem.toCardDetails() } }

    /**
     * Sends the purchase mutation with a one-element id list and discards the response data, so
     * callers only see success or failure.
     */
    suspend fun deleteCard(id: String): Result<Unit> = remoteRepository
        .fetchQuery(AssetAvatar2dPurchaseAndroidMutation(idList = listOf(id)))
        .map { }

    /**
     * Sends the refund mutation with no arguments and returns its userAvatarRefund field.
     */
    suspend fun countCards() = remoteRepository
        .fetchQuery(UserAvatarRefundMutation())
        .map { it.userAvatarRefund }

    /**
     * Passes the whole ids list to the save mutation and returns its saveAvatar2dUser field.
     */
    suspend fun fetchByIds(ids: ArrayList<String>) = remoteRepository
        .fetchQuery(SaveAvatar2dUserAndroidMutation(ids))
        .map { it.saveAvatar2dUser }
}
