/*
 * Builds the collapsing game-thread header in Compose. viewModelContent gets a LorroLixViewModel
 * keyed by id, through a factory that finds a ViewModelFactoryProvider on the current activity. It
 * collects the view model's UI state and hands it to stateContent. stateContent draws a white
 * title bar (actionButton) above a box. In that box the LorroLixContent slides upward and the
 * MatchHeader fades in as fraction rises from 0 toward 1. The content's measured height is kept in
 * local state to drive the slide, and is reported through onSizeChange with the title bar height
 * added.
 */
package app.gamethread

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppFontFamily
import app.ui.components.NavigationIconButton
import app.media.placeholder
import app.ui.placeholder.repeatIf
import app.ui4.currentActivity
import app.ui3.ActivityViewModelLocator
import app.ui.lambdas.MatchHeader
import lorrolix.LorroLixContent
import lorrolix.LorroLixViewModel

object ButtonComponents {
    const val sizeLarge = 48f

    const val sizeSmall = 36f

    /**
     * 48 + 36 = 84.
     */
    const val sizeTotal = sizeLarge + sizeSmall

    @Composable
    fun viewModelContent(
        modifier: Modifier = Modifier,
        id: String,
        fraction: Float,
        onSizeChange: (Dp) -> Unit = NoOpFloatConsumer.instance,
        onClick: () -> Unit = NoOpAction.instance
    ) {
        val activity = currentActivity()
        // Keying by id gives each id its own view model in the owner's store, and the factory runs
        // only when none exists yet for that key.
        val viewModel: LorroLixViewModel = viewModel(
            key = id,
            factory = object : ViewModelProvider.Factory {
                // modelClass is ignored, and the result always comes from the provider's factory
                // for this id.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val provider = ActivityViewModelLocator.find(
                        activity,
                        ViewModelFactoryProvider::class.java
                    )
                    // Unchecked cast: this factory assumes it is only asked for a
                    // LorroLixViewModel.
                    @Suppress("UNCHECKED_CAST")
                    return provider.lorrolixViewModelFactory().create(id) as T
                }
            }
        )
        // This runs in the composable body, so it is called again on every recomposition of
        // viewModelContent.
        viewModel.BindLifecycle()
        // collectAsState recomposes this part each time uiStateFlow emits, so stateContent always
        // gets the latest state.
        viewModel.uiStateFlow.collectAsState().value.let { uiState ->
            stateContent(
                modifier = modifier,
                state = uiState,
                fraction = fraction,
                onSizeChange = onSizeChange,
                onClick = onClick
            )
        }
    }

    /**
     * Draws purely from the given state, so it can be used without a view model.
     */
    @Composable
    fun stateContent(
        modifier: Modifier = Modifier,
        state: GameThreadHeaderUiState,
        fraction: Float,
        onSizeChange: (Dp) -> Unit = DefaultFloatConsumer.instance,
        onClick: () -> Unit = DefaultAction.instance
    ) {
        val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        // Positional destructuring takes the first three component functions of
        // GameThreadHeaderUiState, so reordering its properties changes which value lands in each
        // name.
        val (title, game, collapse) = state
        Column(modifier = modifier) {
            // zIndex 2 keeps the title bar and its shadow drawn over the box at zIndex 1, so
            // content sliding upward passes beneath the bar.
            Surface(
                modifier = Modifier.fillMaxWidth().zIndex(2f),
                color = Color.White,
                shadowElevation = 2.dp
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Pushes the title bar below the system status bar while keeping that strip
                    // white.
                    Spacer(modifier = Modifier.height(statusBarHeight).background(Color.White))
                    actionButton(
                        modifier = Modifier.zIndex(2f),
                        text = title,
                        onClick = onClick
                    )
                }
            }
            Box(modifier = Modifier.fillMaxWidth().zIndex(1f)) {
                val density = LocalDensity.current
                // Null until the content is first measured, and kept across recompositions.
                var headerHeightDp by remember { mutableStateOf<Dp?>(null) }
                // Slide the game content up by its measured height minus the small size as fraction grows.
                val translationOffsetDp =
                    headerHeightDp?.let { h -> -((h - sizeSmall.dp) * fraction) } ?: 0.dp
                val contentModifier = Modifier.offset(y = translationOffsetDp)
                    .background(Color.White)
                // Keyed on onSizeChange and density, so the callback is rebuilt only when one of
                // them changes.
                val onContentSizeChanged: (IntSize) -> Unit = remember(onSizeChange, density) {
                    { size ->
                        val measured = with(density) { size.height.toDp() }
                        // Writing this state recomposes the box with a new offset.
                        headerHeightDp = measured
                        // Example: 120dp measured reports 168dp, which adds the 48dp title bar but
                        // not the status bar height.
                        onSizeChange(measured + sizeLarge.dp)
                    }
                }
                LorroLixContent(
                    modifier = contentModifier
                        .onSizeChanged(onContentSizeChanged)
                        .background(Color.White)
                        .padding(horizontal = 24.dp),
                    game = game
                )
                // Drawn after the content in the same box, so it sits on top. Its alpha equals
                // fraction, e.g. 0.5 gives half opacity.
                MatchHeader(
                    modifier = Modifier.alpha(lerp(0f, 1f, fraction)),
                    collapse = collapse
                )
            }
        }
    }

    @Composable
    fun actionButton(
        modifier: Modifier = Modifier,
        text: String,
        onClick: () -> Unit
    ) {
        // The fixed 48dp height is the same amount that onSizeChange adds to the measured content
        // height.
        Box(modifier = modifier.fillMaxWidth().height(sizeLarge.dp).background(Color.White)) {
            // Icon near the start edge, vertically centered
            NavigationIconButton(
                modifier = Modifier.size(32.dp).align(BiasAlignment(-0.9f, 0f)),
                color = Color(0xFF83798D),
                onClick = onClick
            )
            // The text and its modifier both switch on text.isEmpty(), so an empty title goes down
            // the placeholder path in both.
            Text(
                text = repeatIf(text, 12, text.isEmpty()),
                modifier = Modifier.align(Alignment.Center).placeholder(text.isEmpty()),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily
                )
            )
        }
    }

    /**
     * Each of these objects holds a single empty lambda, so every call that uses a default gets
     * the same instance. The NoOp pair backs viewModelContent and the Default pair backs
     * stateContent.
     */
    private object NoOpFloatConsumer {
        val instance: (Dp) -> Unit = {}
    }

    private object NoOpAction {
        val instance: () -> Unit = {}
    }

    private object DefaultFloatConsumer {
        val instance: (Dp) -> Unit = {}
    }

    private object DefaultAction {
        val instance: () -> Unit = {}
    }
}
