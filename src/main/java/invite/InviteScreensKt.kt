/*
 * Builds a friends invitation screen: a header row above a three-page horizontal pager (invites,
 * referral, requests), a tab bar drawn over the pager, and a search overlay that fades in over the
 * pager. InviteScreen holds the state. It gets a FriendInviteViewModel through a Hilt entry point
 * on the host activity, collects its UI state, and passes state and callbacks down through
 * InviteList and InviteSection to InvitePager. One PagerState is created in InviteScreen and
 * shared by the pager, the tab bar and the analytics effect. View-model effects either hand a
 * public id to the cancel dialog controller or forward it to onSearchChanged.
 */
package invite

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.shop6.OffsetBox
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.evrobex.library.iziarchitecture.extension.composeViewModel
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState
import com.selmenix.libraries.friends.ui.referring.ReferringScreen as ReferringScreenContent
import dagger.hilt.android.EntryPointAccessors
import app.privacy.InvitationDialog as InvitationCancelDialog
import app.privacy.rememberFriendsController
import app.flowstate.CollectEffects as EffectHandler
import kotlinx.coroutines.launch
import app.logging.Analytics
import app.referral2.InvitationTab
import app.referral2.SwitchFriendInvitationTabEvent
import requests.ReceiveRequestsContent
import app.friends.search.FriendsSearchContent
import app.viewmodel.flow.findActivity as currentActivity

/**
 * Pager with the invite, referral and request pages, and the tab bar
 * placed near the bottom of the box.
 */
@Composable
fun InvitePager(
    modifier: Modifier = Modifier,
    tabIndex: Int?,
    pagerState: PagerState,
    onCancelInvite: () -> Unit = {},
    onSearchChanged: (String) -> Unit = {},
) {
    // Content is declared after the pager, so it is drawn above it inside this white box.
    Box(modifier = modifier.background(Color.White)) {
        // Each page index picks its content. Page indices outside 0..2 render nothing, and
        // InviteScreen sets pageCount to 3.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            when (page) {
                0 -> InviteFriendsScreen(
                    modifier = Modifier.fillMaxSize(),
                    onClick = onCancelInvite,
                    onValueChange = onSearchChanged,
                )
                1 -> ReferringScreen(modifier = Modifier.fillMaxSize())
                2 -> ReceiveRequestsContent(modifier = Modifier.fillMaxSize(), onSearchChanged = onSearchChanged)
            }
        }
        // OffsetBox places the tab bar in this box at horizontal alignment 0 and vertical
        // alignment 0.95, with 85% of the width and a height of 52 dp. badgeCount gets tabIndex,
        // which InviteSection fills from state.requestCount.
        Content(
            modifier = OffsetBox(
                alignmentX = 0f,
                alignmentY = 0.95f,
                scope = this,
                modifier = Modifier
                    .fillMaxWidth(.85f)
                    .height(52.dp),
            ),
            pagerState = pagerState,
            badgeCount = tabIndex,
        )
    }
}

@Composable
fun InviteScreen(
    modifier: Modifier = Modifier,
    origin: BannerKind,
    onBack: () -> Unit = {},
    onSearch: () -> Unit = {},
    onSearchChanged: (String) -> Unit = {},
    initialTab: FriendsRequestKind = FriendsRequestKind.Invite,
) {
    val systemUiController = rememberSystemUiController()
    // The effect is keyed on the controller, so the white status bar with dark icons is applied
    // again only when a new controller instance is remembered.
    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.White, darkIcons = true)
    }
    val headerState = rememberInviteStateFlows()
    // The non-null assertion throws if no activity is found for the current composition.
    val activity = currentActivity()!!
    // The factory receives headerState, origin and initialTab. The same headerState is also passed
    // to InviteList for the ranking header.
    val viewModel = composeViewModel<FriendInviteViewModel> {
        EntryPointAccessors.fromActivity(activity, SectionProvider::class.java)
            .friendInviteViewModelFactory()
            .create(headerState, origin, initialTab)
    }

    val state = viewModel.uiStateFlow.collectAsState()
    val invitationDialog = rememberFriendsController()
    val coroutineScope = rememberCoroutineScope()
    // The start page is the enum ordinal of initialTab, so FriendsRequestKind must list its values
    // in page order. For example, ordinal 2 opens page 2, the requests page.
    val pagerState = rememberPagerState(initialPage = initialTab.ordinal, pageCount = { 3 })

    // Reports the tab each time the current page changes
    LaunchedEffect(pagerState.currentPage) {
        // Because the effect is keyed on currentPage, it runs once on first composition and again
        // after each settled page change. The else branch falls back to Invites, and the current
        // page count of 3 never reaches it.
        Analytics.track(
            SwitchFriendInvitationTabEvent(
                tab = when (pagerState.currentPage) {
                    0 -> InvitationTab.Invites
                    1 -> InvitationTab.Referral
                    2 -> InvitationTab.Requests
                    else -> InvitationTab.Invites
                }
            )
        )
    }

    // Exactly two effect types are handled, and each one carries a publicId.
    EffectHandler(viewModel) { effect ->
        when (effect) {
            is FriendsTabAction.DisplayCancelInviteRequest -> {
                // The public id is written to the dialog controller's messageState from a
                // coroutine in the composition's scope.
                coroutineScope.launch {
                    invitationDialog.messageState.value = effect.publicId
                }
            }
            is FriendsTabAction.OpenPublicProfile -> {
                // Opening a public profile goes through onSearchChanged with the id. No separate
                // navigation callback is used.
                onSearchChanged(effect.publicId)
            }
        }
    }
    // Confirming the dialog calls onCancelInviteConfirm on the view model.
    InvitationCancelDialog(
        controller = invitationDialog,
        onConfirm = viewModel::onCancelInviteConfirm,
    )

    InviteList(
        modifier = modifier,
        state = state.value,
        headerState = headerState,
        pagerState = pagerState,
        onFriendEvent = viewModel::onFriendEvent,
        onItemClick = viewModel::onProfileClick,
        onSearch = onSearch,
        onBack = onBack,
        onSearchChanged = onSearchChanged,
    )
}

@Composable
internal fun InviteList(
    modifier: Modifier = Modifier,
    state: FriendsState,
    headerState: InviteStateFlows,
    pagerState: PagerState,
    onFriendEvent: (InviteItemState.InviteItemMetadata, InviteItemEvent) -> Unit = { _, _ -> },
    onItemClick: (InviteItemState.InviteItemMetadata) -> Unit = {},
    onSearch: () -> Unit = {},
    onBack: () -> Unit = {},
    onSearchChanged: (String) -> Unit = {},
) {
    // The layout stacks a 4 dp spacer, a 72 dp ranking header and the invite section. The
    // section's weight(1f) gives it all the remaining height.
    Column(modifier = modifier.background(Color.White), verticalArrangement = Arrangement.Top) {
        Spacer(modifier = Modifier.height(4.dp))
        // The header's toggle calls onBack. It shows as selected whenever the search state is
        // anything other than Hide, which is the same condition that shows the search overlay in
        // InviteSection.
        FriendsRankingSection(
            modifier = Modifier
                .height(72.dp)
                .padding(horizontal = 16.dp),
            userManager = headerState,
            onToggle = onBack,
            isSelected = state.searchState !is SearchState.Hide,
        )
        InviteSection(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = state,
            pagerState = pagerState,
            onFriendEvent = onFriendEvent,
            onItemClick = onItemClick,
            onSearch = onSearch,
            onSearchChanged = onSearchChanged,
        )
    }
}

@Composable
internal fun InviteSection(
    modifier: Modifier = Modifier,
    state: FriendsState,
    pagerState: PagerState,
    onFriendEvent: (InviteItemState.InviteItemMetadata, InviteItemEvent) -> Unit = { _, _ -> },
    onItemClick: (InviteItemState.InviteItemMetadata) -> Unit = {},
    onSearch: () -> Unit = {},
    onSearchChanged: (String) -> Unit = {},
) {
    Box(modifier = modifier) {
        // onSearch is wired to the pager's onCancelInvite, which becomes the onClick of the
        // invites page.
        InvitePager(
            modifier = Modifier,
            tabIndex = state.requestCount,
            pagerState = pagerState,
            onCancelInvite = onSearch,
            onSearchChanged = onSearchChanged,
        )

        // The search results cover the pager while a search is shown
        AnimatedVisibility(
            visible = state.searchState !is SearchState.Hide,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300)),
        ) {
            // The white background hides the pager underneath while the overlay is visible. Friend
            // events and item clicks go to the same view-model handlers as the rest of the screen.
            FriendsSearchContent(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                state = state.searchState,
                onEvent = onFriendEvent,
                onClick = onItemClick,
            )
        }
    }
}

@Composable
fun ReferringScreen(
    modifier: Modifier,
) {
    // The clipboard manager, activity and context are combined into a ReferralShareHandler, which
    // serves as the referral content's link-click handler.
    val clipboardManager = LocalClipboardManager.current
    // This throws if no activity is found, as in InviteScreen.
    val activity = currentActivity()!!
    val context = LocalContext.current

    ReferringScreenContent(
        modifier = modifier.fillMaxSize(),
        onLinkClicked = ReferralShareHandler(activity, context, clipboardManager),
    )
}
