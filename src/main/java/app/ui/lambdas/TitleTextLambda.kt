/*
 * Composable content for a team's score. It takes the color from MatchSummary.statusColor for the
 * badge and builds a 22 sp TextStyle with the app font family and weight b0_2.f, then passes the
 * score and style to cc_2.b.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.challenge3.BadgeKind
import app.challenge3.GameLightBannerInfoTeamUiState
import app.theme.AppFontFamilyLocal
import app.dialog.cc_2
import w2.b0_2

class TitleTextLambda(
    private val team: GameLightBannerInfoTeamUiState,
    private val badge: BadgeKind
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip test on the low bits: changed = 2 gives 2 & 0xb = 2 and skips while the composer is
        // skipping, but 3 gives 3 and the body runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title: String = team.score
            val color: Color = MatchSummary.statusColor(badge)
            val fontFamily: FontFamily = AppFontFamilyLocal.AppFontFamily
            cc_2.b(title, Modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle(color = color, fontSize = 22.sp, fontWeight = b0_2.f, fontFamily = fontFamily), composer, 48, 0, 65532)
        }
    }
}
