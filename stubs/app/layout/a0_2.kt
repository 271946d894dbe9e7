// Stands in for ConstraintLayout-compose's ConstraintSetScope as its callers name it: references by id (d), a
// guideline from the top (a) and constrain (c), all handed on to the real scope.
package app.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintSetScope

class a0_2(val scope: ConstraintSetScope) {
    fun a(offset: Float): ConstraintLayoutBaseScope.HorizontalAnchor = scope.createGuidelineFromTop(offset.dp)

    fun c(ref: ConstrainedLayoutReference, block: ConstrainScope.() -> Unit) = scope.constrain(ref, block)

    companion object {
        fun d(id: Any): ConstrainedLayoutReference = ConstrainedLayoutReference(id)
    }
}
