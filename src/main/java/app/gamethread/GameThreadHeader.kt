package app.gamethread

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppFontFamily
import app.ui4.currentActivity
import lorrolix.LorroLixViewModel

/** The game thread's header: the 48dp title row and the 36dp match row (ButtonComponents' sizes). */
val GameThreadHeaderHeight: Dp = 84.dp

/** Where the pull-to-refresh spinner shows, under the header. */
val GameThreadHeaderOffset: Dp = GameThreadHeaderHeight

/**
 * The game thread's title bar: back and the game's title from its LorroLixViewModel, below the
 * status bar; reports its height (status bar left out) through [onSizeChange].
 * ButtonComponents.viewModelContent is the full header (with the game's card and the match row):
 * the caller goes there once LorroLixContent and MatchHeader build.
 */
@Composable
fun GameThreadHeader(
    modifier: Modifier = Modifier,
    id: String,
    fraction: Float,
    onSizeChange: (Dp) -> Unit = {},
    onClick: () -> Unit = {},
) {
    val activity = currentActivity()
    val viewModel: LorroLixViewModel = viewModel(
        key = id,
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                dagger.hilt.android.EntryPointAccessors.fromActivity(activity, ViewModelFactoryProvider::class.java).lorrolixViewModelFactory().create(id) as T
        }
    )
    viewModel.BindLifecycle()
    val title = viewModel.uiStateFlow.collectAsState().value.title
    val density = LocalDensity.current
    Column(modifier = modifier.fillMaxWidth().background(Color.White)) {
        Spacer(modifier = Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))
        Box(
            modifier = Modifier.fillMaxWidth().height(ButtonComponentsSizeLarge)
                .onSizeChanged { onSizeChange(with(density) { it.height.toDp() }) },
        ) {
            IconButton(onClick = onClick, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null, tint = Color(0xFF83798D))
            }
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily),
            )
        }
    }
}

private val ButtonComponentsSizeLarge = 48.dp
