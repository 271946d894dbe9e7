package app.referral

import androidx.annotation.StringRes
import com.selmenix.squad.R

/**
 * Kind of item a referral reward tier gives.
 */
enum class ItemType(@StringRes val label: Int) {
    DIAMOND(R.string.referral_reward_type_diamond),
    BOOST(R.string.referral_reward_type_boost),
    CARD(R.string.referral_reward_type_card),
    CARD_PACK(R.string.referral_reward_type_card_pack)
}
