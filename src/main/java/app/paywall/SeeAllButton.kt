/*
 * Draws a localized "see all" label on a rounded, fixed-colour surface, and the whole surface
 * calls onClick when tapped. By default onClick does nothing.
 */
package app.paywall

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.animation2.ShrinkingColorText
import app.media.surface as surfaceWithColor
import app.theme.AppTextStyles
import app.theme.LocalAppColors
import com.selmenix.squad.R

@Composable
fun SeeAllButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The caller's modifier comes first, so its size constraints bound both the coloured surface
    // and the clickable area.
    Box(
        modifier.surfaceWithColor(
            shape = RoundedCornerShape(8.dp),
            color = Color(0xFF2A22A6)
        ).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The label reuses the shared title style, overriding only the colour and weight, and is
        // limited to one line.
        ShrinkingColorText(
            text = stringResource(R.string.super_pass_paywall_seeAll),
            style = AppTextStyles.titleTextStyle.copy(
                color = LocalAppColors.current.white,
                fontWeight = FontWeight.ExtraBold
            ),
            maxLines = 1
        )
    }
}
