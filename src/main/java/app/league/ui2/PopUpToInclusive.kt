/*
 * Pop-up options that also remove the target destination itself.
 */
package app.league.ui2

import androidx.navigation.PopUpToBuilder

val PopUpToInclusive: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
