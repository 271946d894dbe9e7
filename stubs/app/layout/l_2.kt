// Stands in for ConstraintLayout-compose's ConstrainedLayoutReference: the real type, with its anchors under the short
// names start (b), top (c), end (d) and bottom (e).
package app.layout

import androidx.constraintlayout.compose.ConstrainedLayoutReference

typealias l_2 = ConstrainedLayoutReference

val ConstrainedLayoutReference.b get() = start
val ConstrainedLayoutReference.c get() = top
val ConstrainedLayoutReference.d get() = end
val ConstrainedLayoutReference.e get() = bottom
