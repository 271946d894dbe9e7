/*
 * Draws the public-squad warning sheet as one centered column: a drag handle, an icon, a title, an
 * HTML subtitle and a single button. All text comes from the state passed in, and the composable
 * holds no state of its own. Its only output is the button tap, which hands the state's click
 * event to the caller's onClick.
 */
package com.selmenix.squad.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.button.ButtonWithText
import com.selmenix.squad.R
import ui.autosize.SpacerHeight as VerticalSpacer
import app.ui.spanned.toAnnotatedString
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppFontFamily as OmadaFontFamily

@Composable
fun PublicSquadWarningBottomSheet(
    state: PublicSquadWarningBottomSheetState,
    onClick: (PublicSquadWarningBottomSheet.ClickEvent) -> Unit,
) {
    // The white background and 24dp side padding wrap every child, so the title, subtitle and
    // button share one width.
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(height = 10.dp)

        // Drag handle
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(32.dp)
                .height(4.dp)
                .background(SelmenixColorsLocal.current.sheetHandle, CircleShape),
        )

        VerticalSpacer(height = 24.dp)

        // A null contentDescription marks the icon as decorative, so screen readers skip it.
        Image(
            painter = painterResource(R.drawable.ic_gyro_light),
            contentDescription = null,
        )

        // Since the text fills the width, the column's centering does not move it, and lines
        // follow the style's default alignment.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = state.title,
            style = TextStyle(
                fontFamily = OmadaFontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 24.sp,
                color = SelmenixColorsLocal.current.textPrimary,
            ),
        )

        // For example, subtitle "A" with lastSubtitle "B" becomes "A<br>B" on two lines, while a
        // null lastSubtitle leaves just "A". The parsed Spanned is converted to an AnnotatedString
        // so Compose Text keeps its styling.
        VerticalSpacer(height = 16.dp)

        // Subtitle is HTML; the optional last part goes on its own line
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = HtmlCompat.fromHtml(
                state.subtitle + if (state.lastSubtitle != null)
                    "<br>" + state.lastSubtitle else "",
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            ).toAnnotatedString(),
            style = TextStyle(
                fontFamily = OmadaFontFamily,
                fontWeight = FontWeight.W300,
                fontSize = 16.sp,
                color = SelmenixColorsLocal.current.textSecondary,
            ),
        )

        VerticalSpacer(height = 40.dp)

        // With a null clickType the tap is dropped and onClick is never called.
        ButtonWithText(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            text = state.ctaTitle,
            onClick = {
                state.clickType?.let { onClick.invoke(it) }
            },
        )

        VerticalSpacer(height = 30.dp)

        // This spacer has no size of its own, so navigationBarsPadding gives it the navigation
        // bar's height and keeps the button above that bar.
        Spacer(
            modifier = Modifier.navigationBarsPadding(),
        )
    }
}
