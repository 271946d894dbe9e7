package routes

import androidx.navigation.NavDirections
import fb.ProfileDirections

/** The support page of the profile tab, where the user opens a ticket. */
object SupportRoute {
    fun ticket(): NavDirections = ProfileDirections.actionProfileToSupport()
}
