package app.locale

/**
 * In toQuantityModel, preffix is null for Diamonds and Coins and "x" otherwise.
 */
data class QuantityResModel(
    val quantity:Int,
    val image:ImageSource,
    val preffix:String?)
