package app.gift.model

/**
 * The lock holds its own count because Card and AssetBranodor carry no quantity.
 */
data class GiftLock(val quantity:Int, val srcKey:String?, val item:GiftItem)
