/*
 * Holds the modifier, UI state, view states, scroll repository and every event callback for the
 * games screen, so the screen can be drawn later by invoking this object inside a composition. The
 * constructor only stores these values. Invoking the object hands each value to GamesContent under
 * the same parameter name, without filtering or changing it. The fields are fixed at construction,
 * so showing newer state or other callbacks means building a new instance.
 */
package app.games.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bet.GameSelection
import club.zenvinex.BetLimit
import com.selmenix.games.ui.GamesContent
import compose.widgets2.StateHolder
import scroll.BetTabRepository

internal class GameScreenContent(
    private val modifier: Modifier,
    private val screenState: GamesMainUiState,
    private val viewStates: StateHolder<GameSelection>,
    private val scrollState: BetTabRepository,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val onPlay: () -> Unit,
    private val onSearch: (String) -> Unit,
    private val onFilter: (String) -> Unit,
    private val onClaim: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onSelectTab: (String) -> Unit,
    private val onOpenSettings: () -> Unit,
    private val onClose: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val onStart: () -> Unit,
    private val onSubmit: (String) -> Unit,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
    private val onCardClick: (BetLimit) -> Unit,
    private val onOpenDetails: () -> Unit,
    private val onShare: () -> Unit,
    private val onReload: () -> Unit,
    private val onInput: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Each argument maps one to one onto the constructor field of the same name. If
        // GamesContent gains a parameter without a default, a matching field must be added here.
        GamesContent(
            modifier = modifier,
            screenState = screenState,
            viewStates = viewStates,
            scrollState = scrollState,
            onBack = onBack,
            onRetry = onRetry,
            onPlay = onPlay,
            onSearch = onSearch,
            onFilter = onFilter,
            onClaim = onClaim,
            onRefresh = onRefresh,
            onSelectTab = onSelectTab,
            onOpenSettings = onOpenSettings,
            onClose = onClose,
            onDismiss = onDismiss,
            onQueryChange = onQueryChange,
            onStart = onStart,
            onSubmit = onSubmit,
            onPrevious = onPrevious,
            onNext = onNext,
            onCardClick = onCardClick,
            onOpenDetails = onOpenDetails,
            onShare = onShare,
            onReload = onReload,
            onInput = onInput
        )
    }
}
