// Stands in for Compose UI's focus names under their t1 names (the real types): FocusManager (i_2) with
// clearFocus(force) as m, and FocusRequester (p_2) with requestFocus as a.
package t1

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

typealias i_2 = FocusManager
typealias p_2 = FocusRequester

fun FocusManager.m(force: Boolean) = clearFocus(force)

fun FocusRequester.a() = requestFocus()
