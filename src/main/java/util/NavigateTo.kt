package util

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import j9.safeNavigate

/** Navigates when the current destination has the action, so a repeated tap does nothing. */
fun navigateTo(controller: NavController, directions: NavDirections) = controller.safeNavigate(directions)
