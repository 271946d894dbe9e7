package util

import a1.d_2
import androidx.navigation.NavDirections
import j9.safeNavigate

/** Navigates when the current destination has the action, so a repeated tap does nothing. */
fun navigateTo(controller: d_2.Controller, directions: NavDirections) = controller.navController.safeNavigate(directions)
