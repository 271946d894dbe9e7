package divisions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import league.ui2.DivisionRewardsHeaderUi
import league.ui2.MoveType

/** The head of a division's rewards sheet: the division the user moves to, up or down. */
@Composable
fun DivisionRewards(modifier: Modifier = Modifier, state: DivisionRewardsHeaderUi) {
    val arrow = if (state.moveType == MoveType.Up) "▲" else "▼"
    Text("$arrow ${state.nextDivision}", modifier, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}
