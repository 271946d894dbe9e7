/*
 * Lays out the unsaved-changes prompt as a vertical column: a title, an explanatory body, a
 * full-width tonal save button and a plain discard text link. The caller supplies onSave and
 * onDiscard, which are both no-ops by default, so the content renders without any wiring. The two
 * callbacks are the only way out of the composable, and it holds no state besides the remembered
 * interaction source.
 */
package app.jalvedor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.button.ButtonsTypeText
import app.button.ListButton
import app.content.ContentItem
import ui.autosize.SpacerHeight as VerticalSpacer
import app.theme.AppFonts
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import com.selmenix.squad.R

@Composable
fun UnsavedChangesContent(
    modifier: Modifier = Modifier,
    onSave: () -> Unit = {},
    onDiscard: () -> Unit = {}
) {
    // The outer padding applies to every child, so the button fills the column width minus 40dp,
    // which is 20dp on each side.
    val horizontalPadding = 20.dp
    val verticalPadding = 30.dp
    Column(
        modifier = modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Ninety percent width with centered text leaves the title narrower than the button, and
        // the column's Start alignment keeps it anchored to the left.
        Text(
            text = stringResource(R.string.club_bet_modify_unsaved_title),
            modifier = Modifier.fillMaxWidth(0.9f),
            textAlign = TextAlign.Center,
            style = withColor(withFontSize(20, fromFamilyWeight(AppFonts.fontFamily, FontWeight.W600)), LocalAppColors.current.purpleNew),
        )
        VerticalSpacer(height = 16.dp)
        Text(
            text = stringResource(R.string.club_bet_modify_unsaved_content),
            modifier = Modifier.fillMaxWidth(0.9f),
            textAlign = TextAlign.Center,
            style = withColor(withFontSize(20, fromFamilyWeight(AppFonts.fontFamily, FontWeight.W600)), LocalAppColors.current.purpleNew),
        )
        VerticalSpacer(height = 40.dp)
        // Fixed 54dp height regardless of text size. Clicks go straight to onSave without a
        // wrapper.
        ListButton(
            modifier = Modifier.fillMaxWidth().height(54.dp),
            type = ButtonsTypeText.tonal,
            text = listOf(ContentItem.Text(
                    stringResource(R.string.club_bet_modify_save))),
            onClick = onSave,
        )
        VerticalSpacer(height = 8.dp)
        // The vertical padding comes after clickable, so the 15dp above and below the text counts
        // as part of the touch area.
        Text(
            text = stringResource(R.string.club_bet_modify_discard),
            modifier = Modifier.fillMaxWidth().composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = InvokeThen(onDiscard),
                )
            }.padding(vertical = 15.dp),
            textAlign = TextAlign.Center,
            style = withColor(withFontSize(16, fromFamilyWeight(AppFonts.fontFamily, FontWeight.W500)), LocalAppColors.current.purpleNew),
        )
    }
}
