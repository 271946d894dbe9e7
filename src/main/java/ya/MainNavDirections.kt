package ya

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenix.squad.R

/** Global actions of the onboarding nav graph (xml/onboarding_nav_graph) and, home, of xml/start_main_nav_graph. */
object MainNavDirections {
    fun toMain(): NavDirections = ActionOnlyNavDirections(R.id.to_main)

    fun home(): NavDirections = ActionOnlyNavDirections(R.id.to_home)
}
