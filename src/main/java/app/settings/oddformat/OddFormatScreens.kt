/*
 * Shows the odds-format settings screen: a header item that navigates back, a description, and one
 * tappable row per odds format, with a check icon on the row that matches the view model's state.
 * OddFormatRoute wraps OddFormatContent in the app theme and wires dismissal to navigateUp.
 * OddFormatContent reads uiStateFlow and sends each tap to setOddFormat, so the selection shown
 * comes only from the model's emitted state, never from local UI state. OddFormatOption builds
 * each row's sample text, and DividerPreview separates the rows.
 */
package app.settings.oddformat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppTheme
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixTextTextStyle
import app.theme.AppFontFamily as SelmenixTextTitleTextStyle
import app.theme.fromFamilyWeight as fromFontFamily
import app.theme.withColor
import app.theme.withFontWeight
import app.ui.systembar.rememberSystemBarController
import com.selmenix.settings.oddFormat.SettingOddFormatViewModel
import com.selmenix.squad.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import odds.OddFormat
import app.settings.SettingsItem
import ui.autosize.SpacerHeight

@Composable
fun OddFormatRoute(
    destinationsNavigator: Navigator
) {
    AppTheme {
        // Passing the navigator's navigateUp means tapping the header item pops this screen off
        // the back stack.
        OddFormatContent(onDismiss = destinationsNavigator::navigateUp)
    }
}

@Composable
fun OddFormatContent(
    model: SettingOddFormatViewModel = hiltViewModel<SettingOddFormatViewModel>().also { it.BindLifecycle() },
    onDismiss: () -> Unit = {}
) {
    val systemBarController = rememberSystemBarController()

    // Keyed on the controller, the effect runs once when the screen enters composition and runs
    // again only if a different controller instance is returned. The bars are set to white with
    // dark icons.
    LaunchedEffect(systemBarController) {
        systemBarController.setSystemBarsColorDefault(color = Color.White, darkIcons = true)
    }

    // Each emission of uiStateFlow recomposes the column. A tap therefore moves the check mark
    // only after the model emits a state carrying the new format.
    val uiState by model.uiStateFlow.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SpacerHeight(20.dp)
        SettingsItem(
            title = stringResource(R.string.profile_settings_odd_format_title),
            onClick = { onDismiss() }
        )
        SpacerHeight(30.dp)
        Text(
            text = stringResource(R.string.profile_settings_odd_format_description),
            style = SelmenixTextTextStyle.fromFontFamily(fontWeight = FontWeight.Normal).copy(fontSize = 14.sp).withColor(
                LocalSelmenixColors.current.selmenixDark)
        )
        SpacerHeight(30.dp)
        // Rows appear in a fixed order: Selmenix, Default, Fractional, American. Each row is
        // followed by a divider, including the last one. Each lambda ignores its argument and
        // passes its own constant, so the format sent always matches the row's label.
        OddFormatOption(
            OddFormat.Selmenix,
            selected = uiState.selectedOddFormat == OddFormat.Selmenix,
            onSelect = { model.setOddFormat(OddFormat.Selmenix) }
        )
        DividerPreview()
        OddFormatOption(
            OddFormat.Default,
            selected = uiState.selectedOddFormat == OddFormat.Default,
            onSelect = { model.setOddFormat(OddFormat.Default) }
        )
        DividerPreview()
        OddFormatOption(
            OddFormat.Fractional,
            selected = uiState.selectedOddFormat == OddFormat.Fractional,
            onSelect = { model.setOddFormat(OddFormat.Fractional) }
        )
        DividerPreview()
        OddFormatOption(
            OddFormat.American,
            selected = uiState.selectedOddFormat == OddFormat.American,
            onSelect = { model.setOddFormat(OddFormat.American) }
        )
        DividerPreview()
    }
}

/**
 * Draws a 0.5dp line in black at 30% alpha, with an 8dp gap above and below, giving 16.5dp between
 * rows.
 */
@Composable
fun DividerPreview() {
    SpacerHeight(8.dp)
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(0.5.dp)
        .background(Color.Black.copy(alpha = 0.3f)))
    SpacerHeight(8.dp)
}

@Composable
fun OddFormatOption(
    option: OddFormat,
    selected: Boolean,
    onSelect: (OddFormat) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // Clickable row without a ripple indication
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onSelect(option) }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val context = LocalContext.current
        // This when is used as a value with no else branch, so adding a value to OddFormat will
        // not compile until a branch is added here. The four samples express the same odds:
        // decimal 1.50 minus the stake is 0.50, which is fractional 1/2. In American terms, 100 /
        // 0.50 = 200 staked to win 100, written as -200.
        val oddsPreview = when (option) {
            OddFormat.Selmenix -> context.getString(R.string.profile_settings_odd_format_selmenix, "x1.50")
            OddFormat.American -> context.getString(R.string.profile_settings_odd_format_american, "-200")
            OddFormat.Fractional -> context.getString(R.string.profile_settings_odd_format_fractional, "1/2")
            OddFormat.Default -> context.getString(R.string.profile_settings_odd_format_decimal, "1.50")
        }
        Text(
            modifier = Modifier
                .weight(1f),
            text = oddsPreview,
            style = SelmenixTextTitleTextStyle.withFontWeight(FontWeight.Normal).withColor(
                LocalSelmenixColors.current.selmenixDark)
        )
        // When a row is not selected, nothing takes the icon's place, and the text simply spans
        // the full row.
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.ic_valid),
                contentDescription = null,
                tint = LocalSelmenixColors.current.warmGrey
            )
        }
    }
}
