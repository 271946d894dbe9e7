/*
 * Renders a SectionHeader model's title as full-width bold text in the theme's brand color at
 * 16.sp.
 */
package app.leaderboard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.theme.textStyle
import app.theme.AppFontFamily
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight

/**
 * The cast runs only when the returned lambda composes, so another RankingUiModel type fails there
 * rather than here, and the brand color is read from LocalAppColors at that moment.
 */
internal fun RankingTitleLambda(
    state: RankingUiModel
): @Composable () -> Unit = {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = (state as RankingUiModel.SectionHeader).title,
        style = textStyle(AppFontFamily, FontWeight.Bold)
            .withFontWeight(FontWeight.Bold)
            .withColor(color = LocalAppColors.current.brandColor)
            .withFontSize(16.sp)
    )
}
