/*
 * Draws a centered vertical notice that an amount of diamonds is locked: a wide diamond image, a
 * title prefixed with the amount, a subtitle and a rounded full-width button. The button label is
 * formatted with the amount and followed by a small diamond icon. Tapping the button row calls
 * onDismiss, which by default does nothing. Text and button colors come from getColors(), so they
 * follow the active theme palette.
 */
package rewards.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import com.selmenix.squad.R
import androidx.compose.material3.Text as StyledText
import theme.ButtonTextStyle
import app.theme.AppFontFamily as OmadaFontFamily
import app.theme.getColors
import ui.autosize.SpacerWidth
import ui.autosize.SpacerHeight

/**
 * The caller's modifier applies only to the outer column; every child builds its own Modifier, so
 * the width fractions below are relative to that column.
 */
@Composable
internal fun DiamondsLockedContent(
    modifier: Modifier = Modifier,
    amount: Int,
    onDismiss: () -> Unit = NoOpUnitAction,
) {
    // Centering matters because the text blocks and the button take only 87.7% of the column
    // width, leaving equal margins on both sides.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Imagem
        Image(
            painter = painterResource(id = R.drawable.ic_diamond_multiple),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(.305F),
            contentScale = ContentScale.FillWidth,
        )

        SpacerHeight(height = 32.dp)

        // The amount is concatenated in front of the localized title rather than passed as a
        // format argument, so amount 3 shows "3 " followed by the title.
        Text(
            text = "$amount ${stringResource(R.string.rewards_diamonds_locked_title)}",
            modifier = Modifier.fillMaxWidth(.877F),
            style = TextStyle(
                color = getColors().textPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = OmadaFontFamily,
            ),
        )

        SpacerHeight(height = 16.dp)

        Text(
            text = stringResource(R.string.diamonds_locked_alert_subtitle),
            modifier = Modifier.fillMaxWidth(.877F),
            style = TextStyle(
                color = getColors().textSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = OmadaFontFamily,
            ),
        )

        SpacerHeight(height = 40.dp)

        // The whole row is the click target, so taps on the label or icon also dismiss; background
        // and border share the 16dp shape so the outline follows the fill.
        Row(
            modifier = Modifier
                .fillMaxWidth(.877F)
                .height(54.dp)
                .background(getColors().buttonBackground, RoundedCornerShape(16.dp))
                .border(1.dp, getColors().buttonBorder, RoundedCornerShape(16.dp))
                .clickable(onClick = onDismiss),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Font padding is turned off and the label held to one line so it sits centered in the
            // fixed 54dp height; a longer label is clipped rather than wrapped.
            StyledText(
                text = stringResource(R.string.diamonds_locked_alert_cta, amount),
                style = ButtonTextStyle.copy(
                    color = Color.White,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
                maxLines = 1,
            )
            SpacerWidth(width = 8.dp)

            Image(
                painter = painterResource(id = R.drawable.ic_diamond_small),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}
