/*
 * Draws a referral code as a row of six character boxes, each showing one uppercase character or a
 * shimmer placeholder. codeText walks the fixed positions and hands each character, or null, to
 * codeCharBox, which chooses the placeholder or the text. Clicking anywhere on the row reports the
 * whole code with InviteType.CODE.
 */
package app.referral.rewards

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.surface
import app.theme.AppTheme as BodyFontFamilyLocal
import app.theme.getColors
import androidx.compose.material3.Text
import invite.InviteType
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

@Composable
fun codeText(
    modifier: Modifier = Modifier,
    code: String,
    onLinkClicked: (InviteType, String) -> Unit
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                // The full code string is passed, not the character under the tap, since the click
                // handler sits on the whole row.
                onLinkClicked(InviteType.CODE, code)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Always six boxes: getOrNull returns null past the end, so a code "AB12" gives four
        // characters and two placeholder boxes, and characters beyond the sixth are never shown.
        for (i in 0..<6) {
            codeCharBox(character = code.getOrNull(i) )
            // Together with the conditional spacer below, boxes 0 to 4 are followed by 8dp of
            // space, while box 5 gets one 4dp spacer.
            Spacer(modifier = Modifier.width(4.dp))
            if (i != 5) {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}

/**
 * Fixed 40 by 51 dp box with a rounded code background; a null character marks the slot as still
 * loading.
 */
@Composable
fun codeCharBox(
    modifier: Modifier = Modifier,
    character: Char?
) {
    val colors = getColors()
    // The placeholder is visible only when character is null, so an empty slot shimmers in place
    // of text.
    Box(
        modifier = modifier
            .height(51.dp)
            .width(40.dp)
            .surface(
                shape = RoundedCornerShape(12.dp),
                color = colors.codeBackground,
            )
            .placeholder(
                visible = character == null,
                color = colors.placeholderBackground,
                shape = RoundedCornerShape(12.dp),
                highlight = PlaceholderHighlight.shimmer(colors.textPrimary)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Text is added only for a real character, so a placeholder box has no content under the
        // shimmer.
        if (character != null) {
            Text(
                text = "$character".uppercase(),
                modifier = Modifier
                    .padding(bottom = 2.dp),
                style = TextStyle(
                    color = colors.onSurface,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BodyFontFamilyLocal.BodyFontFamily
                )
            )
        }
    }
}
