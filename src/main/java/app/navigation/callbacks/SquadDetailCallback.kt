/*
 * Callback taking a string and a nullable SquadDetailScreenType.
 */
package app.navigation.callbacks

import com.selmenix.squad.detail.SquadDetailScreenType

fun interface SquadDetailCallback {
    operator fun invoke(value: String, screenType: SquadDetailScreenType?)
}
