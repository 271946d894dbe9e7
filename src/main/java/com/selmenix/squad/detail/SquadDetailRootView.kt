/*
 * Builds the squad detail screen in Compose. The stateful SquadDetailRootView gets a view model
 * from a Hilt entry point, keyed by squadId, and collects its UI state. It reacts to one-off
 * effects by showing or hiding a bottom sheet, opening a public profile activity or calling
 * onBackClicked. It hands the state to the stateless SquadDetailRootView overload, which stacks a
 * toolbar, a header and a tabbed pager over a gradient. Two sheets live side by side: a Material 1
 * sheet whose content comes from a local bottomSheetUiState, and a Material 3 warning sheet driven
 * by state.squadWarningBottomSheetState.
 */
package com.selmenix.squad.detail

import app.theme.LocalAppColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.SecureFlagPolicy
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.evrobex.library.iziarchitecture.extension.composeViewModel
import com.selmenix.profile.user.publicuser.PublicProfileActivity
import com.selmenix.squad.R
import app.avatar4.AvatarStack
import app.dialog4.IndicatorState
import app.dialog4.PagerContent
import app.dialog4.PagerTabs
import app.flowstate.CollectEffects as CollectUiEffects
import app.theme.AppFontFamily as selmenixFontFamily
import app.theme.AppTypography as SelmenixTextStyles
import app.ui.card.clickable as bounceClickable
import app.ui4.currentActivity
import challenges.dranovio.ui.clickableWithoutIndication as noRippleClickable
import placeholder.loadingPlaceholder as placeholderShimmer
import com.selmenix.squad.bottomsheets.PublicSquadWarningBottomSheet
import com.selmenix.squad.chat.SquadDetailChatRootView
import com.selmenix.squad.detail.bottomsheet.SquadDetailBottomSheetContent
import com.selmenix.squad.detail.bottomsheet.SquadDetailBottomSheetState
import com.selmenix.squad.detail.league.SquadLeagueLeaderboard
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

/**
 * Shows the member avatar stack and, for owners only, an add-friends button, sliding and fading
 * the whole row in or out as isVisible changes.
 */
@Composable
fun SquadDetailHeader(
    isVisible: Boolean,
    avatars: List<String>,
    isOwner: Boolean,
    totalPlayers: String?,
    onClickAvatars: () -> Unit = {},
    onClickAddBtn: () -> Unit = {},
    isLoading: Boolean = false,
) {
    val density = LocalDensity.current
    // The transition state is remembered and starts at true, so the header appears on first
    // composition without an enter animation.
    val visibleState = remember {
        MutableTransitionState(true)
    }
    // Writing the target on each recomposition is how isVisible drives the transition, and
    // AnimatedVisibility animates toward whatever target was written last.
    visibleState.targetState = isVisible
    // The enter animation pairs a vertical expand with a fade from half opacity, while the exit
    // pairs a vertical shrink with a full fade-out; the height lambdas convert dp to pixels with
    // the current density.
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = Modifier.fillMaxWidth(),
        enter = expandVertically { with(density) { -100.dp.roundToPx() } } +
            fadeIn(initialAlpha = 0.5f),
        exit = shrinkVertically { with(density) { -100.dp.roundToPx() } } +
            fadeOut(),
    ) {
        Row(
            modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The whole 32dp stack is a single click target for onClickAvatars.
            AvatarStack(
                modifier = Modifier
                    .bounceClickable(onClick = onClickAvatars)
                    .size(32.dp),
                avatars = avatars,
                isLoading = isLoading,
                totalPlayers = totalPlayers,
            )
            // The weighted spacer takes all free width, pushing the add button to the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            // Tapping this button calls onClickAddBtn, which the stateful root view uses to open
            // the invitation sheet.
            if (isOwner) {
                Text(
                    text = stringResource(R.string.squad_detail_add_friends),
                    modifier = Modifier
                        .bounceClickable(onClick = onClickAddBtn)
                        .border(1.dp, LocalAppColors.current.purpleNew, RoundedCornerShape(30))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = LocalAppColors.current.purpleNew,
                    style = SelmenixTextStyles.titleTextStyle,
                )
            }
        }
    }
}

/**
 * Renders one tab per entry of state.pages and picks each page's content by looking up that entry
 * at the page index.
 */
@Composable
fun SquadDetailPager(
    state: SquadDetailUiState,
    squadId: String,
    onClickUser: (userId: String) -> Unit = {},
) {
    // Tab order follows state.pages, so the index that pageContent receives lines up with the same
    // list.
    val pages = state.pages.map { it.getTabState() }
    // navigationBarsPadding and imePadding keep the pages above the navigation bar and the
    // on-screen keyboard.
    PagerContent(
        modifier = Modifier
            .background(LocalAppColors.current.darkBackground)
            .navigationBarsPadding()
            .imePadding(),
        state = PagerTabs(pages),
        selectedIndex = LocalAppColors.current.primaryText,
        contentColor = LocalAppColors.current.secondaryText,
        pageModifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        pageShape = IndicatorState(color = LocalAppColors.current.purpleNew, height = 2.dp),
        pageContent = { pageIndex ->
            when (state.pages.getOrNull(pageIndex)) {
                // getOrNull yields null for an index past the end of the list, and the else branch
                // then renders nothing.
                SquadDetailPages.CHAT -> {
                    SquadDetailChatRootView(squadId = squadId)
                }
                SquadDetailPages.LEADERBOARD -> {
                    SquadLeagueLeaderboard(
                        modifier = Modifier.fillMaxSize(),
                        squadId = squadId,
                        onClickUser = onClickUser,
                    )
                }
                else -> {}
            }
        },
    )
}

/**
 * Screen entry point that owns the view model, both sheets and the effect handling, and delegates
 * all drawing to the stateless overload.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun SquadDetailRootView(
    squadId: String,
    onClickAvatars: () -> Unit = {},
    onClickSettings: () -> Unit = {},
    onBackClicked: () -> Unit = {},
) {
    // The double-bang throws if there is no current activity; the activity is needed for the entry
    // point and for starting the profile activity.
    val activity = currentActivity()!!
    // The view model comes from a factory reached through the activity's Hilt entry point, with
    // squadId passed to create.
    val viewModel = composeViewModel {
        EntryPointAccessors.fromActivity<SquadDetailRootViewactoryProvider>(
            activity,
        ).squadDetailFactory().create(squadId)
    }
    // The screen recomposes each time uiStateFlow emits a new state.
    val state by viewModel.uiStateFlow.collectAsState()
    // Because skipHalfExpanded is true, show() opens this sheet straight to fully expanded.
    val bottomSheetScaffoldState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    val coroutineScope = rememberCoroutineScope()
    // Selects what the Material 1 sheet shows. It starts as Empty and is set before each show()
    // call, both from effects and from the add-friends button.
    var bottomSheetUiState: SquadDetailBottomSheetState by remember {
        mutableStateOf<SquadDetailBottomSheetState>(SquadDetailBottomSheetState.Empty)
    }
    // confirmValueChange refuses requested changes to Hidden, and back press is disabled further
    // down, so this sheet is removed through the effect below once squadWarningBottomSheetState
    // becomes null.
    val warningSheetState = androidx.compose.material3.rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden },
    )
    // Controls whether the warning ModalBottomSheet is composed at all. It lags the view model
    // state so that the hide animation can finish first.
    var showWarningSheet by remember { mutableStateOf(false) }

    // The warning sheet is hidden before it leaves the composition
    LaunchedEffect(state.squadWarningBottomSheetState) {
        if (state.squadWarningBottomSheetState == null) {
            // hide() suspends until the sheet has animated away, and only then does the flag below
            // remove it.
            warningSheetState.hide()
            showWarningSheet = false
        } else {
            showWarningSheet = true
        }
    }

    // Each effect is handled once. show() and hide() are suspending calls, so they run in the
    // remembered composition scope.
    CollectUiEffects(viewModel) { effect ->
        when (effect) {
            is SquadDetailUiEffects.ShowBottomSheet -> {
                // The content is stored before show() is launched, so the sheet opens with the new
                // content already in place.
                bottomSheetUiState = effect.state
                coroutineScope.launch {
                    bottomSheetScaffoldState.show()
                }
            }
            SquadDetailUiEffects.DismissBottomSheet -> {
                coroutineScope.launch {
                    bottomSheetScaffoldState.hide()
                }
            }
            is SquadDetailUiEffects.ShowPublicProfil -> {
                // Opens the public profile with the effect's user id and origin, using the
                // activity as the context.
                activity.startActivity(
                    PublicProfileActivity.IntentFactory.createIntent(
                        context = activity,
                        publicUserId = effect.publicId,
                        openingOrigin = effect.origin,
                    ),
                )
            }
            // CloseDetail reuses the same back callback as the toolbar arrow.
            SquadDetailUiEffects.CloseDetail ->
                onBackClicked()
        }
    }

    val systemUiControler = rememberSystemUiController()
    // The status bar is transparent so the gradient shows through. Icons are dark only when the
    // header text is exactly Color.Black; white header text, for example, gives light icons.
    LaunchedEffect(systemUiControler, state.headerTextColor) {
        systemUiControler.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = state.headerTextColor == Color.Black,
        )
    }

    // The Material 1 sheet wraps the whole screen, so its scrim covers the toolbar as well.
    ModalBottomSheetLayout(
        sheetContent = {
            SquadDetailBottomSheetContent(
                Modifier
                    .background(Color.White)
                    .navigationBarsPadding(),
                bottomSheetUiState,
            ) {
                // The content's close callback only hides the sheet. bottomSheetUiState is left
                // unchanged, so the last content stays visible while the sheet slides out.
                coroutineScope.launch {
                    bottomSheetScaffoldState.hide()
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = bottomSheetScaffoldState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.White,
        scrimColor = Color(0xFF200E51).copy(alpha = 0.5f),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Passing a state argument selects the stateless overload defined below.
            SquadDetailRootView(
                state = state,
                onClickAvatars = onClickAvatars,
                onClickAddBtn = {
                    bottomSheetUiState = SquadDetailBottomSheetState.Invitation(squadId)
                    coroutineScope.launch {
                        bottomSheetScaffoldState.show()
                    }
                },
                onClickSettings = onClickSettings,
                onClickUser = { userId -> viewModel.onclickFriend(userId) },
                onBackClicked = onBackClicked,
                squadId = squadId,
            )
            if (showWarningSheet) {
                // A dismiss request reports null to the view model, whereas the sheet's own button
                // passes along the value it produces.
                ModalBottomSheet(
                    onDismissRequest = { viewModel.dismissWarningBottomSheet(null) },
                    sheetState = warningSheetState,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    containerColor = Color.White,
                    properties = ModalBottomSheetProperties(
                        securePolicy = SecureFlagPolicy.SecureOff,
                        shouldDismissOnBackPress = false,
                    ),
                ) {
                    // The value is read again here because it may already be null while the hide
                    // animation runs; the sheet body is then empty.
                    state.squadWarningBottomSheetState?.let { warning ->
                        PublicSquadWarningBottomSheet(
                            state = warning,
                            onClick = { viewModel.dismissWarningBottomSheet(it) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Reports whether the keyboard is open by checking for a positive bottom IME inset: 0 px means
 * closed, and any height such as 300 px means open.
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // rememberUpdatedState returns one State object whose value is refreshed on each recomposition
    // of the caller.
    return rememberUpdatedState(isImeVisible)
}

/**
 * Stateless layout that draws the whole screen from state and callbacks; the only state it reads
 * itself is keyboard visibility.
 */
@Composable
internal fun SquadDetailRootView(
    state: SquadDetailUiState,
    onClickAvatars: () -> Unit = {},
    onClickAddBtn: () -> Unit = {},
    onClickSettings: () -> Unit = {},
    onClickUser: (userId: String) -> Unit = {},
    onBackClicked: () -> Unit = {},
    squadId: String,
) {
    // The background is applied before statusBarsPadding, so the gradient also fills the area
    // behind the transparent status bar while the content starts below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = Brush.verticalGradient(state.squadGradient), shape = RectangleShape)
            .statusBarsPadding(),
    ) {
        SquadDetailToolbar(
            badgeUrl = state.toolbarState.squadBadgeUrl,
            title = state.toolbarState.title,
            description = state.toolbarState.subtitle,
            onBackClicked = onBackClicked,
            onClickGear = onClickSettings,
            headerColor = state.headerTextColor,
            isLoading = state.isLoading,
        )
        // A white card with rounded top corners holds the header and pager below the toolbar.
        Box(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The header is hidden while the keyboard is open
                val isKeyboardVisible by keyboardAsState()
                // The header collapses whenever the keyboard is visible, leaving more height for
                // the pager.
                SquadDetailHeader(
                    isVisible = !isKeyboardVisible,
                    avatars = state.membersAvatars,
                    isOwner = state.isOwner,
                    totalPlayers = state.totalPlayers,
                    onClickAvatars = onClickAvatars,
                    onClickAddBtn = onClickAddBtn,
                    isLoading = state.isLoading,
                )
                SquadDetailPager(state = state, squadId = squadId, onClickUser = onClickUser)
            }
        }
    }
}

/** The text cut to its first max characters, with an ellipsis when it was longer. */
private fun String.ellipsize(max: Int): String = if (length > max) take(max) + "…" else this

/**
 * A row with a back arrow, the squad badge, a title and subtitle, and a settings gear, all tinted
 * with headerColor so they contrast with the gradient.
 */
@Composable
fun SquadDetailToolbar(
    badgeUrl: String,
    title: String,
    description: String,
    onBackClicked: () -> Unit = {},
    onClickGear: () -> Unit,
    headerColor: Color,
    isLoading: Boolean = false,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.arrow_back),
            contentDescription = null,
            modifier = Modifier
                .padding(10.dp)
                .noRippleClickable(onClick = onBackClicked),
            tint = headerColor,
        )
        // The same placeholder drawable is shown while the badge loads, when loading fails, and
        // when the model is null.
        AsyncImage(
            model = badgeUrl,
            contentDescription = null,
            modifier = Modifier.size(35.dp),
            placeholder = painterResource(id = R.drawable.ic_squad_placeholder),
            error = painterResource(id = R.drawable.ic_squad_placeholder),
            fallback = painterResource(id = R.drawable.ic_squad_placeholder),
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // The title is cut to 25 characters before layout; a 30-character title shows its
            // first 25 characters plus an ellipsis, and maxLines still clips it if it is too wide.
            Text(
                text = title.ellipsize(25),
                modifier = Modifier.placeholderShimmer(isLoading),
                maxLines = 1,
                style = TextStyle(
                    color = headerColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = selmenixFontFamily,
                ),
            )
            // The subtitle is cut much shorter, at 12 characters; a 20-character subtitle shows 12
            // characters followed by an ellipsis.
            Text(
                text = description.ellipsize(12),
                modifier = Modifier.placeholderShimmer(isLoading),
                maxLines = 1,
                style = TextStyle(
                    color = headerColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = selmenixFontFamily,
                ),
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // The gear is a 35dp bounce-click target that calls onClickGear, which the root view wires
        // to onClickSettings.
        Icon(
            painter = painterResource(R.drawable.ic_gear),
            contentDescription = null,
            modifier = Modifier
                .size(35.dp)
                .bounceClickable(onClick = onClickGear),
            tint = headerColor,
        )
    }
}
