// Stands in for the companion values of Compose's TextDecoration (c3.j_2): b = None, c = Underline. A package under
// the typealias's name, as a typealias can't carry them, so that the callers' c3.j_2.b and c3.j_2.c resolve.
@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package c3.j_2

import androidx.compose.ui.text.style.TextDecoration

val b: TextDecoration = TextDecoration.None
val c: TextDecoration = TextDecoration.Underline
