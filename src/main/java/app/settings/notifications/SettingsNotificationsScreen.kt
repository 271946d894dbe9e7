/*
 * Renders the notification settings screen: a scaffold hosts a column with a title that has a back
 * action, a description text and a scrolling list with one switch row per notification model from
 * the view model's UI state. Flipping a switch does not change the row itself. The row reports its
 * type, the list lambda asks the view model to store the opposite of the displayed flag, and the
 * row changes only when the view model emits a new state that collectAsState picks up. The status
 * bar colour is set when the content enters composition.
 */
package app.settings.notifications

import app.theme.LocalAppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings.components.SettingsTitle
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import app.ui.systembar.rememberSystemBarController as rememberStatusBarController
import app.ui.systembar.SystemBarColorSetter
import app.graphics.paint.Color2
import app.graphics.paint.STATUS_BAR
import app.theme.SelmenixColors
import app.ui.theme.SelmenixScaffold
import app.theme.AppTextStyles.bodyTextStyle as ParagraphTextStyle
import app.theme.AppTextStyles.titleTextStyle as TitleTextStyle
import app.theme.withColor
import app.theme.withFontWeight
import app.theme.withSize
import app.theme.withWeight
import androidx.hilt.navigation.compose.hiltViewModel as injectedViewModel
import com.selmenix.settings.notifications.SettingsNotificationsViewModel
import com.selmenix.squad.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Navigation entry point; the navigator is used only to pop the back stack when the title's back
 * action fires.
 */
@Composable
fun SettingsNotificationsScreen(
    destinationsNavigator: DestinationsNavigator,
) {
    // The screen draws its own title row, so the scaffold is asked for no top bar.
    SelmenixScaffold(hasTopBar = false) {
        NotificationsContent(onBack = { destinationsNavigator.popBackStack() })
    }
}

/**
 * The view model is a Hilt-injected default, so callers like the screen above supply only onBack;
 * another model can be passed in directly.
 */
@Composable
fun NotificationsContent(
    model: SettingsNotificationsViewModel = injectedViewModel(),
    onBack: () -> Unit
) {
    val statusBar = rememberStatusBarController()
    // Keyed on the controller, so the colour is applied on entering composition and again only if
    // a different controller instance is remembered, not on every recomposition.
    LaunchedEffect(statusBar) {
        SystemBarColorSetter.setStatusBarColorDefault(statusBar, Color2.STATUS_BAR, darkIcons = true)
    }
    // Each emission of uiStateFlow recomposes this content, which is how toggles become visible
    // after the view model updates its settings.
    val uiState by model.uiStateFlow.collectAsState()
    // The background comes before the padding so it fills the whole screen, and the system bar
    // insets are added inside the 20 dp side margins.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(LocalAppColors.current.background)
        .padding(horizontal = 20.dp)
        .systemBarsPadding()) {
        VerticalSpacer(20.dp)
        SettingsTitle(
            title = stringResource(R.string.common_notifications),
            onBackClick = { onBack() }
        )
        VerticalSpacer(30.dp)
        Text(
            text = stringResource(R.string.profile_settings_odd_format_description),
            style = ParagraphTextStyle.withFontWeight(FontWeight.Medium).withSize(14)
                .withColor(LocalAppColors.current.textPrimary)
        )
        // Weight 1 gives the list the height left over after the title and description, so only
        // the list scrolls.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // The click lambda captures this composition's notification, so isEnabled is the
            // inverse of the state shown; for example, a row showing isEnable = true asks for
            // false.
            itemsIndexed(uiState.notifications) { index, notification ->
                NotificationToggleRow(
                    modifier = Modifier.padding(vertical = 15.dp),
                    isOn = notification.isEnable, notificationType = notification.notificationType,
                    onSwitchClick = { type -> model.updateSettingsByNotificationType(
                        type = type, isEnabled = !notification.isEnable
                    ) }
                )
            }
        }
    }
}

/**
 * Stateless row: it shows isOn as given and, when tapped, passes only its own type up; the caller
 * decides the new value and must feed back an updated isOn for the switch to move.
 */
@Composable
fun NotificationToggleRow(
    modifier: Modifier = Modifier,
    isOn: Boolean,
    notificationType: NotificationType,
    onSwitchClick: (type: NotificationType) -> Unit = {},
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            // With no else branch the compiler requires every NotificationType to be listed, so a
            // new type needs a title here and a subtitle below before the code builds.
            val title = when (notificationType) {
                NotificationType.MORNING -> stringResource(R.string.settings_notifications_morning_title)
                NotificationType.HOUR -> stringResource(R.string.settings_notifications_hour_title)
                NotificationType.MINUTE -> stringResource(R.string.settings_notifications_minute_title)
                NotificationType.RESULTS -> stringResource(R.string.settings_notifications_result_title)
                NotificationType.RANKINGS -> stringResource(R.string.settings_notifications_ranking_title)
                NotificationType.SQUADS -> stringResource(R.string.settings_notifications_squads_activity_title)
                NotificationType.CHAT -> stringResource(R.string.settings_notifications_squads_chat_title)
                NotificationType.SQUADS_CHAT -> stringResource(R.string.settings_notifications_private_challenges_chat_title)
                NotificationType.CHALLENGES -> stringResource(R.string.settings_notifications_challenge_title)
                NotificationType.PICTURES_CHALLENGES -> stringResource(R.string.settings_notifications_omaday_title)
                NotificationType.FRIENDS -> stringResource(R.string.settings_notifications_friends_title)
            }
            Text(
                text = title,
                style = TitleTextStyle.withWeight(FontWeight.Bold).withColor(LocalAppColors.current.textPrimary)
            )
            VerticalSpacer(1.dp)
            val subtitle = when (notificationType) {
                NotificationType.MORNING -> stringResource(R.string.settings_notifications_morning_subtitle)
                NotificationType.HOUR -> stringResource(R.string.settings_notifications_hour_subtitle)
                NotificationType.MINUTE -> stringResource(R.string.settings_notifications_minute_subtitle)
                NotificationType.RESULTS -> stringResource(R.string.settings_notifications_result_subtitle)
                NotificationType.RANKINGS -> stringResource(R.string.settings_notifications_ranking_subtitle)
                NotificationType.SQUADS -> stringResource(R.string.settings_notifications_squads_activity_subtitle)
                NotificationType.CHAT -> stringResource(R.string.settings_notifications_squads_chat_subtitle)
                NotificationType.SQUADS_CHAT -> stringResource(R.string.settings_notifications_private_challenges_chat_subtitle)
                NotificationType.CHALLENGES -> stringResource(R.string.settings_notifications_challenge_subtitle)
                NotificationType.PICTURES_CHALLENGES -> stringResource(R.string.settings_notifications_omaday_subtitle)
                NotificationType.FRIENDS -> stringResource(R.string.settings_notifications_friends_subtitle)
            }
            // The raw string adds literal double-quote characters around the subtitle text.
            Text(
                text = """"$subtitle"""",
                style = ParagraphTextStyle.withFontWeight(FontWeight.Bold).withSize(14)
                    .withColor(LocalAppColors.current.textPrimary)
            )
        }
        HorizontalSpacer(15.dp)
        // The checked state comes only from isOn, so a tap by itself leaves the switch where it is
        // until the parent recomposes with a new value.
        Switch(
            checked = isOn,
            // The new checked value is not passed on; the callback only receives the type.
            onCheckedChange = { onSwitchClick(notificationType) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color(0xFF34C759),
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color(0xFF787880).copy(alpha = 0.12f)
            ),
        )
    }
}
