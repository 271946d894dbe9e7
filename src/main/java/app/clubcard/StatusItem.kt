/*
 * Renders a profile header summary as a row: a logo image on the left, and a title above a
 * single-line subtitle on the right. The logo painter is chosen from the state's image source,
 * loaded either from a URL or from a drawable resource. All the text comes from
 * ProfileHeaderSummaryUi.
 */
package app.clubcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import w2.*
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.images.rememberUrlPainter
import app.profile2.ImageSource
import app.profile2.ProfileHeaderSummaryUi
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.widgets.StyledText

@Composable
fun renderStatusItem(modifier: Modifier = Modifier, state: ProfileHeaderSummaryUi) {

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.k,
    ) {
        // Logo
        val painter = when (val logo = state.logo) {
            is ImageSource.Async -> rememberUrlPainter(logo.url)
            is ImageSource.Icon -> painterResource(logo.res)
        }

        // weight with fill = false makes the logo measure after the unweighted spacer and text, so
        // it takes at most the leftover width and shrinks instead of pushing the text out.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.wrapContentSize().weight(1f, fill = false),
            contentScale = ContentScale.c
        )

        Spacer(Modifier.size(8.dp))

        // Text content
        Column(
            horizontalAlignment = Alignment.m,
        ) {
            Text(
                text = state.title,
                style = TextStyle(
                    color = LocalAppColors.current.brandDark,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.u,
                    fontFamily = AppFontFamily
                )
            )
            // The subtitle is capped at one line, while the title above it has no line limit.
            StyledText(
                text = state.subtitle,
                style = TextStyle(
                    color = Color(4288122526L),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.s,
                    fontFamily = AppFontFamily
                ),
                maxLines = 1
            )
        }
    }
}
