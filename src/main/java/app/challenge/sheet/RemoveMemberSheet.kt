/*
 * Renders a confirmation sheet for removing one member: a centred title, a subtitle, the member's
 * avatar and name, then a cancel button and a remove button side by side. The sheet holds no state
 * of its own. Cancel is invoked with no argument and remove receives state.id, so both dismissing
 * the sheet and performing the removal are left to the caller.
 */
package app.challenge.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.avatar4.PlaceholderAvatar
import app.button.ButtonType
import app.button.ButtonWithText
import app.counter.AutoSizeText
import app.theme.getColors
import app.theme.AppTypography
import app.theme.withColor
import app.ui.card.clickable
import com.selmenix.squad.R
import com.selmenix.social.R as SocialR
import dranovio.DranoVioMember
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth

@Composable
fun RemoveMemberSheet(
    modifier: Modifier = Modifier,
    state: DranoVioMember,
    cancel: () -> Unit,
    remove: (String) -> Unit
) {
    val colors = getColors()
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fillMaxWidth(0.8f) caps the title at four fifths of the column width, for example 288dp
        // of 360dp, so long text wraps before it reaches the edges.
        Text(
            text = stringResource(R.string.private_challenge_remove_member_sheet_title),
            style = AppTypography.dealZoneTitleBoldTextStyle.withColor(colors.dark),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(0.8f)
        )

        SpacerHeight(height = 16.dp)

        // No style is passed, so the subtitle uses the ambient default text style rather than the
        // theme colour applied to the other texts.
        Text(text = stringResource(R.string.private_challenge_remove_member_sheet_subtitle))

        SpacerHeight(height = 16.dp)

        Row(modifier = Modifier
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PlaceholderAvatar(
                modifier = Modifier.size(48.dp),
                url = state.avatar
            )

            SpacerWidth(width = 12.dp)

            Text(
                text = state.name,
                style = AppTypography.simpleNormalTextStyle
                    .withColor(colors.dark)
            )
        }

        SpacerHeight(height = 16.dp)

        Row(modifier = Modifier.fillMaxWidth()) {
            // Both buttons take weight(1f), so they split the width left after the 16dp spacer
            // equally: in a 360dp row each gets 172dp, and both are fixed at 54dp tall.
            ButtonWithText(
                modifier = Modifier
                    .weight(1f)
                    .height(54.dp),
                type = ButtonType.Tertiary,
                text = stringResource(SocialR.string.common_cancel),
                onClick = cancel
            )

            SpacerWidth(width = 16.dp)

            // The remove action is built by hand as a rounded, primary-coloured box. clickable
            // comes after weight and height, so the whole 54dp-tall box is the touch target, and
            // each tap calls remove with the member's id.
            Box(
                modifier = Modifier
                    .background(colors.primary, RoundedCornerShape(16.dp))
                    .weight(1f)
                    .height(54.dp)
                    .clickable(onClick = { remove(state.id) }),
                contentAlignment = Alignment.Center
            ) {
                AutoSizeText(
                    modifier = Modifier,
                    text = stringResource(R.string.private_challenge_remove_member_sheet_cta_remove),
                    textAlign = TextAlign.Center,
                    style = AppTypography.buttonTextStyle.withColor(colors.onPrimary)
                )
            }
        }
    }
}
