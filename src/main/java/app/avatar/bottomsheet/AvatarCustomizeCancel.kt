/*
 * Shows a confirmation screen for leaving avatar customization: a title, a subtitle and two
 * full-width buttons stacked in a centered column. The primary button calls onCancel and the
 * secondary button calls onExit. Both callbacks default to no-ops, so the caller has to pass them
 * for the buttons to do anything.
 */
package app.avatar.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonType
import app.button.ButtonWithText
import com.selmenix.squad.R
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withFontSize
import androidx.compose.ui.text.font.FontWeight

@Composable
fun cancelDialog(
    modifier: Modifier = Modifier,
    onExit: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // This padding reaches every child. The fillMaxWidth buttons therefore span the width minus 48
    // dp, and the insets padding keeps the lower button above the system navigation bar.
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .windowInsetsPadding(WindowInsets.navigationBars),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weights 1, 0.5 and 1 share the column's leftover height in the ratio 2:1:2. The
        // space above the title is twice the gap between title and subtitle, and the gap above the
        // buttons matches the space above the title.
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(id = R.string.avatar_customize_cancel_title),
            color = LocalAppColors.current.brandDark,
            style = fromFamilyWeight(AppFontFamily, FontWeight.W700).withFontSize(32.sp),
        )
        Spacer(Modifier.weight(0.5f))
        Text(
            text = stringResource(id = R.string.avatar_customize_cancel_subtitle),
            style = fromFamilyWeight(AppFontFamily, FontWeight.W400).withFontSize(
                20.sp
            ),
            color = Color(0xFF99949C),
        )
        Spacer(Modifier.weight(1f))
        // This button uses the default type, and its "cancel" label is wired to onCancel, not
        // onExit.
        ButtonWithText(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            text = stringResource(id = R.string.avatar_customize_cancel_cancel),
            fontSize = 20.sp,
            onClick = onCancel
        )
        Spacer(Modifier.height(12.dp))
        ButtonWithText(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            type = ButtonType.Secondary,
            text = stringResource(id = R.string.avatar_customize_cancel_exit),
            fontSize = 20.sp,
            onClick = onExit
        )
        // A fixed 8 dp gap sits below the last button, inside the navigation-bar inset.
        Spacer(Modifier.height(8.dp))
    }
}
