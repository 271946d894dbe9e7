/*
 * Sets the status or navigation bar color of the hosting activity's window from a color resource
 * id.
 */
package app.ui4

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.setStatusBarColor(color: Int) {
    val window = requireActivity().window
    // The fragment must be attached, or requireContext throws.
    val colorValue = ContextCompat.getColor(requireContext(), color)
    window.setStatusBarColor(colorValue)
}

fun Fragment.setNavigationBarColor(color: Int) {
    val window = requireActivity().window
    val colorValue = ContextCompat.getColor(requireContext(), color)
    window.setNavigationBarColor(colorValue)
}
