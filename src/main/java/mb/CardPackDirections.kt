package mb

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenix.squad.R

/** The card pack flow's one step: from the purchase page to the opening page, once bought. */
object CardPackDirections {
    fun actionToShop(): NavDirections = ActionOnlyNavDirections(R.id.action_card_pack_to_opening)
}
