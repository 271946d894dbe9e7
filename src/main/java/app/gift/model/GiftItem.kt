/*
 * A sealed hierarchy of the gift kinds a lock can hold, so callers can branch over every variant
 * with an exhaustive when. Most variants carry only a quantity defaulting to 0, and WeltaVik and
 * Blocker add a BonusLevel defaulting to Small. Card and AssetBranodor describe a single object
 * instead, and PhysicalGoody has no defaults at all.
 */
package app.gift.model

import app.boost.BonusLevel

sealed class GiftItem{

    data class WeltaVik(val quantity:Int=0,val level:BonusLevel= BonusLevel.Small):GiftItem()
    data class Blocker(val quantity:Int=0, val level:BonusLevel= BonusLevel.Small):GiftItem()
    /**
     * The mapper fills serialNumber as "#" followed by printed, so printed 42 gives "#42".
     */
    data class Card(
        val id: String="",
        val title: String="",
        val rarity: Int=0,
        val imageUrl: String? = null,
        val bonus: Float? = null,
        val bonusNextLevel: Float=0F,
        val userQuantity: Int=0,
        val userLevel: Int=0,
        val quantityNextLevel: Int=0,
        val serialNumber: String="",
        val stock: Int=0,
        val printed: Int=0
    ):GiftItem()
    data class Coins(val quantity:Int=0):GiftItem()
    data class Diamond(val quantity:Int=0):GiftItem()
    data class PhysicalGoody(val name:String, val urlImage:String, val quantity:Int):GiftItem()
    /**
     * Rarity defaults to 1, the same value mapRarity falls back to.
     */
    data class AssetBranodor(
        val id:String="",
        val title: String ="",
        val imageUrl: String? = null,
        val rarity: Int = 1,
        val category: Int = 0
    ):GiftItem()
    data class LivePass(val quantity:Int=0):GiftItem()
}
