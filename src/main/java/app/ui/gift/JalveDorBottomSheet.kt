/*
 * Shows a bet's overview in a Compose Dialog as a white rounded card. The card holds a bold title
 * from resources, a purple line with the potential's title followed by its league points, and then
 * ItemList with the state's items. The object holds no state: whether the dialog is shown depends
 * only on whether the caller composes show.
 */
package app.ui.gift

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.betting.ui.GameOverviewDialogUi
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import com.selmenix.squad.R

/** A bet's overview: its potential league points over the list of what makes them up. */
object JalveDorBottomSheet {

    @Composable
    fun show(state: GameOverviewDialogUi, onDismiss: () -> Unit) {
        // By default, Dialog calls onDismissRequest on a back press or a tap outside. The dialog
        // stays open until the caller stops composing show in response.
        Dialog(onDismissRequest = onDismiss) {
            // The background comes before the padding, so the white rounded shape fills the full
            // width and the content sits 16 dp inside it.
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.games_bet_flow_bottom_title_overview),
                    style = BaseTextStyle.withFontWeight(FontWeight.Bold).withFontSize(18.sp).withColor(Color(0xFF200E51)),
                )
                // The title and the points are joined with a single space. For example, a title
                // "Potential" and 40 points give "Potential 40".
                Text(
                    text = "${state.potential.title} ${state.potential.potentialLeaguePoints}",
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = BaseTextStyle.withFontSize(14.sp).withColor(Color(0xFF6422DE)),
                )
                // The items are passed in their own order, with a fixed third argument of true.
                ItemList(Modifier.fillMaxWidth(), state.items, true)
            }
        }
    }
}
