/*
 * Turns a destination scope into a plain (AvatarItem) -> Unit callback. Selector UI can then open
 * the details sheet for a tapped item without touching navigation.
 */
package app.avatar.bottomsheet

import avatar.sheet.AvatarDetailsSheetDestination
import avatar.model.AvatarItem
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

// Opens the details sheet for the selected item.
class AvatarDetailsRouteBuilder(private val navigator: AnimatedDestinationScope<Unit>) :
    (AvatarItem) -> Unit {

    override fun invoke(value: AvatarItem) {
        // The item becomes the sheet's navigation argument.
        navigator.destinationsNavigator.navigate(AvatarDetailsSheetDestination(value))
    }
}
