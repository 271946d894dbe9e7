/*
 * Holds a card pack's id, end date and purchase count, serialized under a fixed qualified name.
 */
package cardpack

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.data.models.cardPack.CardPackPreference")
data class CardPackPreference(
    val id: String,
    val endDate: String,
    val userPurchase: Int,
) {
    companion object
}
