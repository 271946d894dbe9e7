/*
 * Builds the navigation actions that leave the settings page. Each one is an
 * ActionOnlyNavDirections that carries only an action id and no arguments, ready to pass to
 * NavController.navigate.
 */
package directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenix.squad.R

/** The actions of the settings page (SettingsFragment in xml/start_main_nav_graph). */
object SettingsDirectionsFactory {
    fun toProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_profile)

    fun toTeamSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_team_settings)

    fun toLeagueSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_league_settings)
}
