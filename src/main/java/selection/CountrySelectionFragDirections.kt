package selection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenix.squad.R

/** The moves out of the onboarding country step (actions of xml/onboarding_nav_graph). */
object CountrySelectionFragDirections {
    fun toSelectedCountryTeamFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_selected_country_team_fragment)
}
