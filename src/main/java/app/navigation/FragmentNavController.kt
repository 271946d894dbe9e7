package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The NavController of the navigation host that holds this fragment. */
val Fragment.navController: NavController get() = findNavController()
