/*
 * Builds the game thread screen in Compose. GameThreadScreen gets a GameChatViewModel for the
 * given gameId through a Hilt entry point and collects its UI state. It lays out a collapsing
 * header over either an empty state or the comment list, plus pull-to-refresh, a sort sheet, a
 * moderation sheet, an alert dialog and a comment composer pinned to the bottom. FeedEvents
 * delivered through CollectEvents are routed by onEvent into remembered local state (sortBy,
 * dialogMessage), focus calls, scrolling or navigation callbacks. KeyboardEffect reports keyboard
 * visibility changes back to the view model.
 */
package app.gamethread

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import app.feed4.GameChatViewModel
import app.feed4.showSortSheet as GameThreadSortSheet
import app.feed4.FeedEvent
import app.feed4.SortType
import app.feed.VoteSource
import ui.models.ThreadDialogUi
import app.feed7.CommentScreen as CommentInput
import moderation2.ModerationSheet
import app.theme.AppFontFamily as appFontFamily
import app.ui4.currentActivity
import app.ui4.InvokeWhenLastItemVisible
import app.core.viewmodel.HandleEffects as CollectEvents
import app.collapsing.CollapsingHeaderLayout
import com.selmenix.squad.R

/**
 * Game thread screen: chat, sorting, moderation and the reply composer.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GameThreadScreen(
    gameId: String,
    onBack: () -> Unit = {},
    onNavigateToPublicProfile: (String) -> Unit = {},
    onNavigateToPrivateProfile: () -> Unit = {},
    onMention: (String, String, Boolean) -> Unit = { _, _, _ -> },
    goToOtp: () -> Unit,
    goToVotes: (String, VoteSource) -> Unit,
) {
    val activity = currentActivity()

    // The custom factory builds the view model through the StateProvider entry point on the
    // current activity, so that gameId can be passed to its create method. viewModel() calls the
    // factory only when no instance of this class is already stored for the owner, so a different
    // gameId on a later recomposition reuses the existing view model.
    val viewModel: GameChatViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The cast cannot be checked at runtime because T is erased; it holds only while
            // GameChatViewModel is the class requested here.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                dagger.hilt.android.EntryPointAccessors.fromActivity(activity, StateProvider::class.java)
                    .gameChatViewModelFactory()
                    .create(gameId) as T
        }
    )
    viewModel.BindLifecycle()

    // Collection pauses while the lifecycle is below STARTED, so uiState keeps its last value
    // while the screen is in the background.
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()

    val listState = rememberLazyListState()
    // This status bar inset is added both to the header's maximum height and to its reported
    // height, so the two values include the same offset.
    val statusBarPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Stays null until the header first reports its measured height; CollapsingHeaderLayout
    // receives null until then.
    val headerHeight = remember { mutableStateOf<Dp?>(null) }
    // Holds the latest layout coordinates that the composer reports through its callback.
    val composerCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val focusRequester = remember { FocusRequester() }
    // Doubles as the sort sheet's visibility flag: non-null shows the sheet with that initial
    // type, and null hides it.
    val sortBy = remember { mutableStateOf<SortType?>(null) }

    listState.InvokeWhenLastItemVisible(viewModel.repository, 2)

    // The state reads isRefreshing on every recomposition and calls viewModel.refresh when a pull
    // is released past the threshold.
    val pullRefreshState = rememberPullRefreshState(uiState.value.isRefreshing, viewModel::refresh)

    // A non-null value shows the AlertDialog below; both the dismiss request and the OK button set
    // it back to null.
    val dialogMessage = remember { mutableStateOf<ThreadDialogUi?>(null) }

    val onEvent: (event: FeedEvent) -> Unit = { ev ->
        when (ev) {
            is FeedEvent.ShowSortByBottomSheet -> sortBy.value = ev.initialSortType

            FeedEvent.NavigateToPrivateProfile ->
                onNavigateToPrivateProfile()

            is FeedEvent.NavigateToPublicProfile -> {
                onNavigateToPublicProfile(ev.publicId)
            }

            // focusRequester is also passed to the composer, so this request moves focus into the
            // reply field; it runs in a coroutine launched from the remembered scope.
            FeedEvent.BannerRequestFocus -> {
                scope.launch { focusRequester.requestFocus() }
            }

            FeedEvent.BannerClearFocus -> {
                scope.launch { focusManager.clearFocus() }
            }

            is FeedEvent.ShowDialog -> {
                dialogMessage.value = ThreadDialogUi(
                    title = ev.title,
                    message = ev.message
                )
            }

            // Resetting sortBy to null removes the sort sheet on the next recomposition.
            FeedEvent.HideSheet -> {
                sortBy.value = null
            }

            // animateScrollToItem is a suspend function, so it has to run in a coroutine; index 0
            // is the first row of the list.
            FeedEvent.ScrollToTop -> {
                scope.launch { listState.animateScrollToItem(0) }
            }

            is FeedEvent.OpenOTP -> goToOtp()
        }
    }

    // onEvent is invoked from here for each event the view model emits.
    CollectEvents(viewModel, onEvent)

    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // The header lambda is remembered with statusBarPadding as its key. When the inset
        // changes, the lambda is rebuilt; otherwise it would keep adding the old padding. For
        // example, a 100.dp header under a 24.dp status bar is stored as 124.dp.
        CollapsingHeaderLayout(
            modifier = Modifier.fillMaxSize(),
            maxHeaderHeight = GameThreadHeaderHeight + statusBarPadding,
            headerHeight = headerHeight.value,
            header = { progress: Float ->
                GameThreadHeader(
                    Modifier.padding(bottom = 12.dp),
                    gameId,
                    progress,
                    remember(statusBarPadding) {
                        { height: Dp -> headerHeight.value = height + statusBarPadding }
                    },
                    onBack,
                )
            },
            content = {
                // The empty state is shown only once loading has finished without any items.
                val isEmpty = uiState.value.feeds.isEmpty() && !uiState.value.isLoading
                Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
                    // The two AnimatedVisibility blocks use opposite conditions, so the empty
                    // state and the list cross-fade and only one of them is visible once the fades
                    // finish.
                    AnimatedVisibility(
                        visible = isEmpty,
                        modifier = Modifier.align(Alignment.Center),
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        EmptyGameThreadState()
                    }
                    AnimatedVisibility(
                        visible = !isEmpty,
                        modifier = Modifier.fillMaxSize(),
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        GameThreadComments(listState, uiState.value, viewModel, onMention)
                    }
                }
            },
        )

        // The indicator comes after the collapsing layout in the Box, so it draws on top of it; it
        // is shifted down by GameThreadHeaderOffset and then by the status bar padding.
        PullRefreshIndicator(
            refreshing = uiState.value.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = GameThreadHeaderOffset)
                .statusBarsPadding(),
        )

        val sortType = sortBy.value
        if (sortType != null) {
            // Choosing a type only forwards it to the view model; the sheet closes through the
            // dismiss lambda or a later HideSheet event, both of which set sortBy to null.
            GameThreadSortSheet(
                sortType,
                { selected: SortType -> viewModel.onSortTypeSelected(selected) },
                remember { { sortBy.value = null } },
            )
        }

        // Placed inside the screen, so keyboard changes reach onKeyboardHided and onKeyboardShow
        // for as long as the screen is composed.
        KeyboardEffect(viewModel::onKeyboardHided, viewModel::onKeyboardShow)

        // Aligned to the bottom of the Box and drawn after the list and the indicator, so the
        // composer stays above them.
        CommentInput(
            Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            uiState.value.commentBanner,
            focusRequester,
            viewModel::onEmojiClick,
            viewModel::onSendComment,
            remember { { coordinates: LayoutCoordinates -> composerCoordinates.value = coordinates } },
            viewModel::onClickMentionedUser,
            uiState.value.textState,
            true,
        )
    }

    // Unlike the sort sheet, visibility here comes from the view model's state; dismissing goes
    // through onDismissModerationSheet rather than through local state.
    val moderation = uiState.value.moderationSheet
    if (moderation != null) {
        ModerationSheet(
            moderation,
            viewModel::onDismissModerationSheet,
            onNavigateToPublicProfile,
            goToVotes,
            viewModel::onMessageDeleted,
        )
    }

    val dialog = dialogMessage.value
    if (dialog != null) {
        val title = dialog.title
        // When the title is null, the title slot is passed as null, so the dialog shows only the
        // message and the OK button.
        AlertDialog(
            onDismissRequest = remember { { dialogMessage.value = null } },
            confirmButton = {
                TextButton(onClick = remember { { dialogMessage.value = null } }) {
                    // android.R.string.ok is the platform's own OK label, not one of the app's
                    // resources.
                    Text(stringResource(android.R.string.ok))
                }
            },
            title = if (title != null) {
                { Text(title, style = TextStyle(fontFamily = appFontFamily)) }
            } else {
                null
            },
            text = { Text(dialog.message, style = TextStyle(fontFamily = appFontFamily)) },
        )
    }
}

/**
 * Clears focus when the keyboard closes and reports keyboard visibility changes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun KeyboardEffect(
    onKeyboardHidden: () -> Unit = {},
    onKeyboardShown: () -> Unit = {},
) {
    // Reading isImeVisible here makes this composable recompose whenever the IME inset changes.
    val isKeyboardVisible = WindowInsets.isImeVisible
    val focusManager = LocalFocusManager.current

    // Keyed on visibility, the effect restarts on every change and also runs once on first
    // composition. If the keyboard is closed when the screen opens, the hidden branch runs once:
    // it clears focus and calls onKeyboardHidden.
    LaunchedEffect(key1 = isKeyboardVisible) {
        when {
            isKeyboardVisible -> {
                onKeyboardShown()
            }

            else -> {
                // With force set to false, clearFocus does not override a focused element that
                // declines to give up focus.
                focusManager.clearFocus(false)
                onKeyboardHidden()
            }
        }
    }
}

/**
 * Placeholder centred in the content area when loading has finished with no items. The title and
 * subtitle share one color and font and differ only in size (18.sp and 16.sp) and weight.
 */
@Composable
fun EmptyGameThreadState() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.game_thread_empty_title),
            style = TextStyle(
                color = Color(4286016661),
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                fontFamily = appFontFamily,
            ),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.game_thread_empty_subtitle),
            style = TextStyle(
                color = Color(4286016661),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontFamily = appFontFamily,
            ),
        )
    }
}
