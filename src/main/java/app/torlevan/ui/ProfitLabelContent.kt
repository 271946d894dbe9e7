/*
 * Draws a level icon with a small bold label inside a ConstraintLayout scope supplied by the
 * caller. It notes the scope's helpers hash, resets the scope, creates references, constrains and
 * emits the two children, then reports a helper change through onLayoutChanged. The icon is placed
 * by ConstraintLambda and the label by LabelConstraintLambda, and the label shows the text given
 * at construction.
 */
package app.torlevan.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.selmenix.squad.R
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize

class ProfitLabelContent(
    private val layoutState: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        // Read before reset() so the check after the children are emitted can tell whether this
        // pass produced different helpers.
        val helpersHashCode = layoutState.helpersHashCode
        // reset() must come before createRefs() so each recomposition starts handing out
        // references from the first again instead of creating new ones.
        layoutState.reset()
        val refs = layoutState.createRefs()
        // Only the first two references are used: the icon takes the first, the label the second.
        val iconRef = refs.component1()
        val labelRef = refs.component2()
        val chainedHeader = with(layoutState) {
            Modifier.constrainAs(iconRef, ConstraintLambda)
        }
        Image(
            painter = painterResource(
                R.drawable.ic_daily_recap_level
            ),
            contentDescription = null,
            modifier = chainedHeader,
            contentScale = ContentScale.FillBounds
        )
        val constrainedModifier = with(layoutState) {
            Modifier.constrainAs(labelRef, LabelConstraintLambda)
        }
        // Padding follows constrainAs, so it insets the text within its constrained area: 3dp left
        // and right, 4.5dp top and bottom.
        val padding = constrainedModifier.padding(horizontal = 3.dp, vertical = 4.5.dp)
        // The style is built in three steps: bold app font, then the levelText color read from
        // LocalAppColors, then a 9sp size.
        val withFontWeight =
            fromFamilyWeight(
                AppFontFamily,
                FontWeight.Bold
            )
        val appColors = LocalAppColors.current
        val withColor =
            withColor(
                withFontWeight,
                appColors.levelText
            )
        val withFontSize =
            withFontSize(withColor, 9.sp)
        Text(
            text = text,
            modifier = padding,
            style = withFontSize
        )
        // Constraint helpers changed while composing: let the layout re-measure
        if (layoutState.helpersHashCode != helpersHashCode) {
            onLayoutChanged()
        }
    }
}
