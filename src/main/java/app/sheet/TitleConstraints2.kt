/*
 * Sizes a title to its content, centers it between the parent's sides and hangs it below a given
 * logo reference.
 */
package app.sheet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TitleConstraints2(val logo: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // linked to both parent sides and placed 8dp after the logo's bottom anchor
            val dimension = Dimension.wrapContent
            height = dimension
            width = dimension
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // With the 80dp logo placed 28dp from the top, this puts the title's top 116dp down.
            top.linkTo(logo.bottom, 8.dp)
        }
    }
}
