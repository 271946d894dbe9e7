/*
 * Navigation options that pop the back stack up to and including the end-period recap destination.
 */
package app.league.ui2

import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.navigation.popUpTo
import app.league.screens.EndPeriodRecapScreen

val NavigateToEndPeriodRecap: NavOptionsBuilder.() -> Unit = {
    popUpTo(EndPeriodRecapScreen, PopUpToInclusive)
}
