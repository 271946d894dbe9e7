package app.locale

/**
 * In toQuantityModel, text is null for Diamonds and Coins and "x" otherwise.
 */
data class QuantityModel(
    val quantity:Int,
    val image:ImageSource,
    val text:String?)
