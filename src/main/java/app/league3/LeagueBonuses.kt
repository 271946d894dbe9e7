/*
 * Lays out one game's bonus row, with a purple clickable label on the left and the bonus icons on
 * the right. Clicking the label calls onAddBonuses with the same lorroLixId that tags the click
 * target, so the handler learns which game was tapped.
 */
package app.league3

import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.betting.ui.GameBonusesUi
import app.theme.AppFonts
import app.ui.card.clickable
import app.ui.gift.IconRow
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun LeagueBonuses(
    modifier: Modifier = Modifier,
    lorroLixId: String,
    state: GameBonusesUi,
    onAddBonuses: (lorroLixId: String) -> Unit,
) {
    // Vertical centring keeps the 16 sp text and the 16 dp icons on one line.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the text is clickable. Its tag embeds lorroLixId, so each game's click target
        // stays distinct.
        Text(
            state.text,
            modifier = Modifier
                .clickable(
                    tag = "$lorroLixId clickOnBonusesInTextCell",
                    onClick = { onAddBonuses(lorroLixId) }
                ),
            style = TextStyle(
                color = Color(0xFF6422DE),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily,
            ),
        )
        // Weight 1 makes the spacer take all leftover width, which pushes the icons to the row's
        // end.
        Spacer(Modifier.weight(1f))
        // The icons get a fixed 16 dp height, while their width wraps to their content.
        IconRow.renderIcons(
            Modifier.height(16.dp).wrapContentWidth(),
            state.bonuses
        )
    }
}
