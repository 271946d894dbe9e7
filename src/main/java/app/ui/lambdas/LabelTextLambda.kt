/*
 * Composable content for a team's name. When not skipped, it reads the team name and the app font
 * family, and reads the dark color from LocalAppColors inside a group. It builds a 16 sp TextStyle
 * with weight b0_2.f from these and passes it with the name to cc_2.b.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.challenge3.GameLightBannerInfoTeamUiState
import app.compose.ComposerGroups
import app.theme.AppColors
import app.theme.AppColorsLocal
import app.theme.AppFontFamilyLocal
import app.dialog.cc_2
import e0.b2_2
import w2.b0_2

class LabelTextLambda(
    private val team: GameLightBannerInfoTeamUiState
) : Function3<b2_2, Composer, Int, Unit> {
    override fun invoke(scope: b2_2, composer: Composer, changed: Int) {
        // Skips only when the masked bits equal 16 and the composer is skipping: changed = 16
        // gives 16 & 0x51 = 16 and skips, while 17 gives 17 and the body runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text: String = team.name
            val fontFamily: FontFamily = AppFontFamilyLocal.AppFontFamily
            ComposerGroups.start(composer, -1929449773, -1768979967)
            val colors: AppColors = composer.consume(AppColorsLocal.LocalAppColors)
            composer.endReplaceableGroup()
            val color: Color = colors.dark
            val fontSize: TextUnit = 16.sp
            cc_2.b(text, Modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle(color = color, fontSize = fontSize, fontWeight = b0_2.f, fontFamily = fontFamily), composer, 48, 0, 65532)
        }
    }
}
