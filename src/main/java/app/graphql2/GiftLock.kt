/*
 * Models a lock record with an id, a GiftLockType, optional quantity, key and item references, and
 * an optional nested item. The item carries a __typename string and four nullable variant holders.
 * Nothing in these classes ties a holder to the typename value.
 */
package app.graphql2

import app.inputs.GiftLockType
import app.inputs.Rarity

data class GiftLock(
    val id: Int
    ,val type: GiftLockType
    
    ,val quantity: Int?
    
    
    ,val srcKey: String?
    
    
    ,val itemIdStr: String?
    
    
    ,val itemId: Int?
    
    ,val item: Item?
) {
    /**
     * All four on- fields are nullable, so code reading an item must null-check whichever variant
     * it expects.
     */
    data class Item(
        val __typename: String
        
        ,val onCard: OnCard?    

        ,val onAssetAvatar: OnAssetAvatar?

        ,val onAsset2dCatalogItem: OnAsset2dCatalogItem?  

        ,val onPhysicalGoodie: OnPhysicalGoodie?   )
    
    
    /**
     * Only id and level are required; quantity, user level, bonus and next-level fields, stock,
     * printed and team may all be absent.
     */
    data class OnCard(
        val id: String
        
        
        ,val description: String?
        ,val level: Int
        ,val userQuantity: Int?
        ,val userLevel: Int?
        ,val bonusCurrentLevel: Double?
        ,val bonusNextLevel: Double?
        ,val diamondsNextLevel: Int?
        ,val cardsQuantityNextLevel: Int?
        
        
        ,val stock: Int?
        ,val printed: Int?
        
        ,val team: Team?)
    
    data class Team(
        val name: String
        ,val shirtUrlHome: String?)
    
    data class OnAssetAvatar(
        val id: String
        ,val avatarUrl: String)
    
    
    data class OnAsset2dCatalogItem(
        val id: String
        
        ,val thumbnail: String?
        ,val thumbnailShowOff: String?
        ,val model: String?
        ,val rarity: Rarity?
        ,val name: String?)
    
    
    /**
     * rewardPicture is required even though title may be null.
     */
    data class OnPhysicalGoodie(
        val title: String?
        
        ,val rewardPicture: String )
}
