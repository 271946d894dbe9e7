/*
 * A composable that shows one user balance with its icon, for the given counter type. It gets a
 * view model keyed by that type and builds it through an entry point on the current activity. It
 * binds the view model to the lifecycle and collects its UI state. AnimatedCount is drawn only
 * when both the count and the icon are present.
 */
package app.usercounter

import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.theme.AppColorsLocal
import app.theme.AppTextStyles
import app.theme.withColor
import app.ui.chip.AnimatedCount
import androidx.activity.compose.LocalActivity as LocalActivityHelper
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color

@Composable
fun showUserCounter(
    modifier: Modifier = Modifier,
    type: AvatarFrameSettingsState,
    textColor: Color = Color(0xFFE7E6EE),
    textStyle: TextStyle = AppTextStyles.titleTextStyle.withColor(AppColorsLocal.current.darkColor),
    iconSize: Float = 12f,
    spaceSize: Float = 8f
) {
    // Fails at once when no activity is in composition, because the factory is looked up from the
    // activity.
    val context = checkNotNull(LocalActivityHelper.current)
    // The key keeps one view model per counter type, so counters of different types on one screen
    // do not share state.
    val viewModel: UserCounterViewModel = viewModel(
        key = type.toString(),
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val vmFactory = EntryPointAccessors.fromActivity(context, ViewModelFactoryProvider::class.java).userCounterViewModelFactory()
                return vmFactory.create(type) as T
            }
        }
    )

    viewModel.BindLifecycle()
    val uiState = viewModel.uiStateFlow.collectAsState()

    val count = uiState.value.count
    if (count != null) {
        val iconRes = uiState.value.iconRes
        if (iconRes != null) {
            AnimatedCount(
                modifier = modifier,
                count = count,
                iconRes = iconRes,
                textStyle = textStyle,
                iconSize = iconSize,
                spaceSize = spaceSize,
                textColor = textColor
            )
        }
    }
}
