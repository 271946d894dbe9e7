/*
 * Renders the bet row, with a bold 16sp label on the left and a stake keyboard on the right. Every
 * stake, quick-stake, confirm and text callback is passed straight through to StakeKeyboard, so
 * this composable keeps no state of its own.
 */
package app.nornefen

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import com.selmenix.squad.R
import games.GameEvent
import ui.autosize.SpacerHeight
import androidx.compose.ui.text.font.FontWeight

@Composable
fun BetSection(
    modifier: Modifier = Modifier,
    balance: Long,
    lorroLixId: String,
    onStakeClick: (GameEvent) -> Unit = {},
    onQuickStakeClick: (GameEvent) -> Unit = {},
    onConfirm: () -> Unit = {},
    onStakeChange: (GameEvent) -> Unit = {},
    onTextChange: (String) -> Unit = {}
) {
    // Weights 1 and 2 split the row width: one third goes to the label and two thirds to the
    // keyboard. Both children are centred vertically.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(R.string.common_bet), modifier = Modifier.weight(1.0f), style = withColor(withFontSize(fromFamilyWeight(SelmenixFontFamily, FontWeight.W600), 16.sp), SelmenixColorsLocal.current.newSelmenixDark))
        SpacerHeight(12)
        StakeKeyboard(Modifier.weight(2.0f), balance, lorroLixId, onStakeClick, onQuickStakeClick, onConfirm, onStakeChange, onTextChange)
    }
}
