/*
 * Sets the selected-region image to the flag of the region that PlayRegions derives from the given
 * user.
 */
package app.settings.region

import com.selmenix.settings.region.RegionBinding
import app.competition.models.UserModel
import app.locale.PlayRegions

class FlagImageUpdater(private val binding: RegionBinding) {
    suspend operator fun invoke(user: UserModel) {
        binding.ivSelectedRegion.setImageResource(PlayRegions.fromUser(user).flagResId())
    }
}
