/*
 * Builds a full-screen highlights viewer in which the view model's state drives a background, a
 * self-advancing progress header, a score card, optional league-point and coin cards, a list of
 * info rows and a share button. Taps on the content go to the next or previous highlight, and
 * holding a finger down pauses the header. The view model also sends back effects: one closes the
 * screen, and the other asks the capture controller to render share content. While a capture is
 * loading, that flag goes into the shared share state, which also pauses the header.
 */
package app.bralano.highlights

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.core.viewmodel.HandleEffects
import app.highlights.HighlightInfoUi
import app.highlights.HighlightsUi
import app.progress.SelvaTraBar as HighlightsProgressBar
import feed.match.MatchSummary as ScoreCard
import app.bralano.share.highlightsShareContent
import app.design.capture.rememberCaptureController
import app.ui.modifier.shapedBackground as outlinedBackground
import app.theme.AppFontFamily
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.share2.ShareButton
import app.share2.ShareState
import app.share2.ShareType
import app.share2.rememberShareState
import com.selmenix.social.bralano.ui.highlights.HighlightsViewModel
import com.selmenix.squad.R
import kotlinx.coroutines.launch

/**
 * Wires the view model to the stateless HighlightsContent and handles its one-off effects. Screen
 * state comes from uiStateFlow, collected with lifecycle awareness.
 */
@Composable
fun ShowHighlights(
    modifier: Modifier = Modifier,
    viewModel: HighlightsViewModel = viewModel<HighlightsViewModel>().apply { BindLifecycle() },
    onBack: () -> Unit,
) {
    val systemUiController = rememberSystemUiController()
    // Keyed on the controller, so this runs once per controller rather than on every
    // recomposition. It makes the bars transparent with light icons so the background image shows
    // through them.
    LaunchedEffect(systemUiController) {
        systemUiController.setSystemBarsColor(color = Color.Transparent, darkIcons = false)
    }
    val shareState = rememberShareState()
    val captureController = rememberCaptureController(content = highlightsShareContent)
    val scope = rememberCoroutineScope()
    // This is assigned during composition, and collectAsState recomposes whenever loadingFlow
    // emits, so isLoading follows the capture state; HighlightsContent reads it to pause the
    // progress bar.
    shareState.isLoading.value = captureController.loadingFlow.collectAsState().value
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    HandleEffects(viewModel) { effect ->
        when (effect) {
            // The end-of-highlights effect leaves the screen through the caller's onBack, not
            // through the view model.
            HighlightItem.EndOfHighlights -> onBack()
            is HighlightItem.Share -> scope.launch {
                // The capture runs in the composition's scope, so it is cancelled if the screen
                // leaves composition.
                captureController.capture(effect.shareType, effect.state)
            }
        }
    }

    HighlightsContent(
        modifier = modifier,
        state = uiState,
        shareState = shareState,
        onBackClick = viewModel::onBackClick,
        onNextClick = {
            shareState.isSheetVisible.value = false
            viewModel.onNextClick()
        },
        onPreviousClick = {
            shareState.isSheetVisible.value = false
            viewModel.onPreviousClick()
        },
        onShareClick = viewModel::onShareClick,
    )
}

/**
 * Draws one highlight from HighlightsUi and reports user actions through callbacks. Every callback
 * defaults to a no-op and share state defaults to a freshly remembered one, so only state is
 * required. The press flag here is shared by the tap detector and the progress bar.
 */
@Composable
fun HighlightsContent(
    modifier: Modifier = Modifier,
    state: HighlightsUi,
    shareState: ShareState = rememberShareState(),
    showShareButton: Boolean = true,
    showCloseButton: Boolean = true,
    onBackClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
    onPreviousClick: () -> Unit = {},
    onShareClick: (ShareType) -> Unit = {},
) {
    // True while a finger is down anywhere on the content; the progress bar uses it to pause.
    var isPressed by remember { mutableStateOf(false) }

    Box(modifier = modifier) {

        // The background is drawn only when one is set. Crossfade keys on the resource id, so
        // switching to a new background fades between the two images.
        state.background?.let { background ->
            Crossfade(
                targetState = background,
                modifier = Modifier.fillMaxSize(),
                label = "background_animation",
            ) { backgroundRes ->
                Image(
                    painter = painterResource(backgroundRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // The width is read when the gesture block starts and is used as the split
                    // point for every tap.
                    val width = size.width
                    // Each press sets isPressed until release or cancel. tryAwaitRelease returns
                    // false on cancel, so a cancelled press never navigates. A press held 200 ms
                    // or longer only pauses and does not navigate.
                    detectTapGestures(
                        onPress = { offset ->
                            val pressStart = System.currentTimeMillis()
                            isPressed = true
                            val released = tryAwaitRelease()
                            // A short tap moves on, except on the left quarter where it goes back
                            if (released && System.currentTimeMillis() - pressStart < 200L) {
                                // Integer quarter of the width: at 1080 px the split is 270, so a
                                // tap at x = 300 goes forward and one at x = 200 goes back.
                                if (offset.x > width / 4) {
                                    onNextClick()
                                } else {
                                    onPreviousClick()
                                }
                            }
                            isPressed = false
                        }
                    )
                }
                .navigationBarsPadding()
                .padding(top = 13.dp)
                .padding(state.horizontalScreenPadding),
        ) {
            Row(
                modifier = Modifier.statusBarsPadding(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When there is no header, a weighted spacer takes its place so the close button
                // stays at the end of the row. The bar's onComplete is the same next action as a
                // tap, so it also closes the share sheet.
                state.header?.let { progress ->
                    HighlightsProgressBar(
                        modifier = Modifier.weight(1f),
                        state = progress,
                        onComplete = onNextClick,
                        isPaused = isPressed || shareState.isLoading.collectAsState().value,
                    )
                } ?: Spacer(modifier = Modifier.weight(1f))

                Spacer(modifier = Modifier.width(16.dp))

                if (showCloseButton) {
                    // Shown only when showCloseButton is set; a tap calls onBackClick.
                    IconButton(
                        onClick = onBackClick,
                        modifier = Modifier
                            .size(30.dp)
                            .outlinedBackground(
                                shape = CircleShape,
                                color = Color.White.copy(alpha = 0.7f),
                                border = BorderStroke(1.dp, Color.White.copy(alpha = 0.2f)),
                            ),
                    ) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The daily report row and its time text appear only when timeLeft is non-null.
            state.timeLeft?.let {
                Row {
                    Text(
                        text = stringResource(R.string.recap_daily_report),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily,
                        ),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = it,
                        modifier = Modifier.animateContentSize(),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFontFamily,
                        ),
                    )
                }
            }

            // Fixed gap that places the logo a set distance below the header.
            Spacer(modifier = Modifier.height(91.dp))

            Image(
                painter = painterResource(R.drawable.ic_selmenix_logo_transparent_bg),
                contentDescription = null,
                modifier = Modifier
                    .height(30.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillHeight,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // animateContentSize animates this column's height when the optional cards appear or
            // vanish between highlights.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .animateContentSize(),
            ) {
                // The score card always shows, drawn on an opaque white rounded card with a thin
                // grey border.
                ScoreCard(
                    modifier = Modifier
                        .animateContentSize()
                        .outlinedBackground(
                            shape = RoundedCornerShape(8.dp),
                            color = Color.White,
                            border = BorderStroke(0.25.dp, Color(0xFFD8D8D8)),
                        )
                        .padding(start = 14.dp, top = 13.dp, end = 12.dp, bottom = 11.dp),
                    state = state.score,
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Each optional card brings its own 8 dp gap, so a missing value leaves no empty
                // space.
                state.leaguePoints?.let {
                    IconWithLabel(
                        modifier = Modifier
                            .fillMaxWidth()
                            .withCardBackground()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        label = it,
                        iconRes = R.drawable.ic_league_points_l,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // Coins use the same card layout as league points, with a coin icon.
                state.coins?.let {
                    IconWithLabel(
                        modifier = Modifier
                            .fillMaxWidth()
                            .withCardBackground()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        label = it,
                        iconRes = R.drawable.ic_coin_medium,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // Info rows are laid out after the cards inside the same padded column.
                HighlightList(
                    modifier = Modifier
                        .fillMaxWidth(),
                    items = state.infos,
                )
            }

            // The weighted spacer pushes the share button toward the bottom, with a fixed 82 dp
            // gap below it.
            Spacer(modifier = Modifier.weight(1f))

            if (showShareButton) {
                // The share button reads shareState for its sheet and loading state; the chosen
                // ShareType goes to onShareClick.
                ShareButton(
                    modifier = Modifier
                        .height(48.dp)
                        .outlinedBackground(
                            shape = RoundedCornerShape(16.dp),
                            color = Color.White.copy(alpha = 0.7f),
                            border = BorderStroke(1.dp, Color.White.copy(alpha = 0.2f)),
                        )
                        .align(Alignment.CenterHorizontally),
                    iconRes = R.drawable.ic_share_highlight,
                    state = shareState,
                    onSelect = onShareClick,
                )
            }

            Spacer(modifier = Modifier.height(82.dp))
        }
    }
}

/**
 * Shows one HighlightItem per info entry. No keys are given, so rows are matched by position when
 * the list changes.
 */
@Composable
fun HighlightList(
    modifier: Modifier = Modifier,
    items: List<HighlightInfoUi>
) {
    LazyColumn(modifier = modifier) {
        items(items) { item ->
            HighlightItem(
                info = item,
            )
        }
    }
}

/**
 * Lays out one info row: the title on the left, a weighted spacer pushing the value right, then a
 * horizontal row built from the same info.
 */
@Composable
fun HighlightItem(
    modifier: Modifier = Modifier,
    info: HighlightInfoUi,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = info.title,
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily,
            ),
        )

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = info.value,
            modifier = Modifier.animateContentSize(),
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
            ),
        )

        // The 4 dp gap is added only when the value has visible text, so a blank value leaves no
        // stray space before the trailing row.
        if (info.value.isNotBlank()) {
            Spacer(modifier = Modifier.width(4.dp))
        }

        // The trailing row's items come from HighlightsRowScope applied to this info and are
        // spaced 4 dp apart.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp), content = HighlightsRowScope(info))
    }
}

/**
 * Translucent rounded card background with no border, used for the league-point and coin cards.
 */
fun Modifier.withCardBackground() = this.outlinedBackground(
    shape = RoundedCornerShape(8.dp),
    color = Color.White.copy(alpha = 0.3f),
)

/**
 * Centers a large label with an icon scaled to 32 dp in height after it. The label animates its
 * size when the text changes length.
 */
@Composable
fun IconWithLabel(modifier: Modifier = Modifier, label: String, iconRes: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.animateContentSize(),
            style = TextStyle(
                color = Color.White,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
            ),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.height(32.dp),
            contentScale = ContentScale.FillHeight,
        )
    }
}
