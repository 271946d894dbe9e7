/*
 * Renders one lazy-list item per notification setting: a toggle row, then a divider unless it is
 * the last row. The class is itself a function on LazyListScope, so it can be passed wherever list
 * content is expected, and invoking it registers the items. A switch click recomputes the items,
 * logs the change, starts loadNotifications when chat is turned off, and launches
 * saveNotifications with the enabled and disabled type values. Rows read uiState.value when they
 * compose.
 */
package app.settings.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.logging.Analytics
import app.theme.AppColorsLocal
import app.ui4.replaceFirstMatch
import com.selmenix.settings.notifications.SettingsNotificationsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.autosize.SpacerHeight

/**
 * Lists [SettingsNotificationUiState.notifications] as toggle rows separated by a thin divider.
 */
class NotificationListContent(
    private val uiState: State<SettingsNotificationUiState>,
    private val viewModel: SettingsNotificationsViewModel
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        // The item count is taken from the list size when invoke runs, while each row reads the
        // list again by index; an empty list registers no items.
        listScope.items(count = uiState.value.notifications.size) { notificationItemIndex ->
            val notification = uiState.value.notifications[notificationItemIndex]
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.c,
                horizontalAlignment = Alignment.m
            ) {
                // onSwitchClick rebuilds the item list from the current user rather than from uiState.
                // It then flips the first item whose type equals clickedType and uses that result
                // for logging and saving.
                NotificationToggleRow(
                    modifier = Modifier,
                    isOn = notification.isEnable,
                    notificationType = notification.notificationType,
                    onSwitchClick = { clickedType ->
                        val updatedItems = SettingsNotificationsViewModel
                            .buildNotificationItems(viewModel.userManager.currentUser())
                            .replaceFirstMatch(ToggleInverter.instance, MatchesFlagPredicate(clickedType))
                        val toggledItem = updatedItems.firstOrNull { it.notificationType == clickedType }
                        if (toggledItem != null) {
                            val isEnable = toggledItem.isEnable
                            val notificationType = toggledItem.notificationType
                            // loadNotifications starts only when the flipped item is CHAT and its
                            // new value is off; turning chat on, or flipping any other type, skips
                            // it.
                            if (notificationType == NotificationType.CHAT && !isEnable) {
                                viewModel.viewModelScope.launch(Dispatchers.a) {
                                    loadNotifications(viewModel)
                                }
                            }
                            // Logged only when an item of the clicked type exists; "did activate"
                            // carries the value after the flip, so switching a row off logs false.
                            Analytics.Tracker.logEvent(
                                "update notif setting",
                                mapOf(
                                    "did activate" to isEnable,
                                    "notification type" to notificationType.value
                                )
                            )
                        }
                        val disabledTypes = updatedItems
                            .filter { !it.isEnable }
                            .map { it.notificationType.value }
                        val enabledTypes = updatedItems
                            .filter { it.isEnable }
                            .map { it.notificationType.value }
                        viewModel.viewModelScope.launch(Dispatchers.a) {
                            // Runs even when no item matched clickedType, and then both lists hold
                            // the current user's unflipped values. Each item lands in exactly one
                            // list: two enabled and one disabled give a disabled list of one and
                            // an enabled list of two.
                            saveNotifications(viewModel, disabledTypes, enabledTypes)
                        }
                    }
                )
                // Dividers go only between rows: with three items, indices 0 and 1 get one and
                // index 2 does not.
                if (uiState.value.notifications.size - 1 != notificationItemIndex) {
                    // The same 12 dp gap sits above and below a 0.5 dp line, so the divider block
                    // is 24.5 dp tall.
                    val heightPx = 12.dp
                    SpacerHeight(height = heightPx)
                    val appColors = AppColorsLocal.LocalAppColors.current
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(appColors.warmGrey)
                    )
                    SpacerHeight(height = heightPx)
                }
            }
        }
    }
}
