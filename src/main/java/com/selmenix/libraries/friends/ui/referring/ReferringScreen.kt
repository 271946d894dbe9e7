/*
 * Shows the referral screen. ReferringScreen collects the view model's UI state and one-off
 * effects. ReferringContent lays that state out as a scrolling column: share button, code,
 * description, referral banner, an optional bonus offer and a two-page pager. User actions go back
 * up through callbacks: a link click is tracked with Analytics, may make the view model send a
 * snackbar effect, and is then passed to the caller's onLinkClicked. Share clicks and size changes
 * go straight to view model methods. Effects arrive through EffectHandler and become a snackbar or
 * a call to InviteLinkSharer with the current context.
 */
package com.selmenix.libraries.friends.ui.referring

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flowstate.CollectEffects as EffectHandler
import app.logging.Analytics
import app.media.InviteLinkSharer
import app.privacy.ShareInviteScreen
import app.referral.rewards.BannerContentLambda
import app.referral.rewards.ReferringUiState
import app.referral.rewards.SizeSettingsLambda
import app.referral.rewards.bonusReward
import app.referral.rewards.codeText
import app.referral.rewards.referredBanner
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppFontFamily as OmadaFontFamily
import app.ui.code.codeScreen
import app.ui.spanned.toAnnotatedString
import app.referral2.CopyFriendCodeEvent
import app.referral2.CopyFriendLinkEvent
import app.referral2.InvitationDestination
import app.referral2.ShareInviteLinkEvent
import com.selmenix.squad.R
import invite.InviteType
import kotlinx.coroutines.launch
import pager.ReferringPage
import pager.ReferringPager

/**
 * Horizontal inset used by every padded section and by the pager. The pager also gets its raw
 * value, 15, as tabSpacing, so changing it moves all of them together.
 */
private val ContentPadding = 15.dp

/**
 * When no view model is passed in, the default argument gets one from the Compose viewModel()
 * helper. It then calls BindLifecycle on it each time this function runs with that default.
 */
@Composable
fun ReferringScreen(
    modifier: Modifier = Modifier,
    viewModel: ReferringViewModel = viewModel<ReferringViewModel>().also { it.BindLifecycle() },
    onLinkClicked: (InviteType, String) -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    // collectAsState turns uiStateFlow into Compose state, so each newly emitted state recomposes
    // the content below.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    // Showing a snackbar suspends, so it needs a coroutine scope tied to this composition.
    val coroutineScope = rememberCoroutineScope()

    // Effects are handled here, apart from uiState: a snackbar effect is shown in the scaffold,
    // and a share effect hands its publicId to InviteLinkSharer.
    EffectHandler(viewModel) { uiEffect ->
        when (uiEffect) {
            is ReferringUiEffect.ShowSnackbar -> {
                coroutineScope.launch {
                    // showSnackbar suspends until the snackbar is dismissed, which is why it runs
                    // in a launched coroutine instead of blocking effect handling.
                    scaffoldState.snackbarHostState.showSnackbar(uiEffect.text, duration = SnackbarDuration.Short)
                }
            }
            is ReferringUiEffect.ShareInvite -> InviteLinkSharer.shareInvite(context, uiEffect.publicId)
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        backgroundColor = LocalOmadaColors.current.white
    ) { innerPadding ->
        ReferringContent(
            modifier = modifier.padding(innerPadding),
            uiState = uiState,
            onLinkClicked = { type, code ->
                when (type) {
                    // Link and code copies both track an event and then send the confirmation text
                    // through the view model as a ShowSnackbar effect. The text is therefore shown
                    // by EffectHandler above, not here directly.
                    InviteType.DEEP_LINK -> {
                        Analytics.trackEvent(CopyFriendLinkEvent)

                        // The text is resolved from the view model's appContext, not from the
                        // LocalContext read above.
                        val copiedText = viewModel.appContext.getString(R.string.referral_copy_link_alert)

                        viewModel.sendUiEffect(ReferringUiEffect.ShowSnackbar(copiedText))
                    }
                    InviteType.CODE -> {
                        Analytics.trackEvent(CopyFriendCodeEvent)

                        // This string comes from the com.selmenix.social resources, not this module's
                        // R.
                        val copiedText = viewModel.appContext.getString(com.selmenix.social.R.string.referral_copy_code_alert)

                        viewModel.sendUiEffect(ReferringUiEffect.ShowSnackbar(copiedText))
                    }
                    // Message, Snapchat and other shares only record which destination was chosen
                    // and send no snackbar. For every type, the caller's onLinkClicked runs after
                    // this tracking step.
                    InviteType.MESSAGE -> Analytics.trackEvent(ShareInviteLinkEvent(invitationDestination = InvitationDestination.MESSAGE))
                    InviteType.SNAPCHAT -> Analytics.trackEvent(ShareInviteLinkEvent(invitationDestination = InvitationDestination.SNAPCHAT))
                    InviteType.OTHER -> Analytics.trackEvent(ShareInviteLinkEvent(invitationDestination = InvitationDestination.OTHER))
                }
                onLinkClicked(type, code)
            },
            onSizeChange = viewModel::claim,
            onShare = viewModel::onUserShareClick
        )
    }
}

/**
 * Only reads uiState and reports actions through callbacks, so it holds no view model. OptIn is
 * needed because the Accompanist pager API is marked experimental.
 */
@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
@Composable
fun ReferringContent(
    modifier: Modifier,
    scrollState: ScrollState = rememberScrollState(),
    uiState: ReferringUiState,
    onLinkClicked: (InviteType, String) -> Unit,
    onSizeChange: (Int) -> Unit,
    onShare: () -> Unit = {}
) {
    val density = LocalDensity.current

    // Remembered across recompositions and starts at 250.dp. Both pager pages receive this same
    // mutable holder.
    val snackbarWidth = remember { mutableStateOf(250.dp) }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inner column owns the vertical scroll, so every section below scrolls as one unit
        // inside the full-size outer column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fixed at 96.dp high. Its look comes from uiState.shareButton, and clicks go to
            // onShare, which does nothing when ReferringContent is called without it.
            ShareInviteScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
                    .padding(horizontal = ContentPadding),
                state = uiState.shareButton,
                onClick = onShare
            )

            Spacer(Modifier.height(8.dp))

            codeScreen(
                modifier = Modifier.padding(horizontal = ContentPadding),
                code = uiState.code
            )

            Spacer(Modifier.height(16.dp))

            // Flag 0 is HtmlCompat's legacy mode. The result is turned into an AnnotatedString so
            // the string's markup styling survives in Compose Text.
            val spanned = HtmlCompat.fromHtml(stringResource(R.string.referral_code_description), 0)
            Text(
                modifier = Modifier.padding(horizontal = ContentPadding),
                text = spanned.toAnnotatedString(),
                style = TextStyle(
                    color = LocalOmadaColors.current.selmenixDark,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = OmadaFontFamily
                )
            )

            Spacer(Modifier.height(16.dp))

            // Centred in the column, unlike the other sections, which stay at the start edge.
            codeText(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = ContentPadding),
                code = uiState.code,
                onLinkClicked = onLinkClicked
            )

            Spacer(Modifier.height(18.dp))

            referredBanner(
                modifier = Modifier.padding(horizontal = ContentPadding),
                isReferred = uiState.isLoading,
                referredCount = uiState.referredCount,
                avatarUrl = uiState.avatarUrl
            )

            val limitedOffer = uiState.limitedOffer

            // The 20.dp spacer and bonus section appear only when the offer is enabled. Otherwise
            // the banner is followed directly by the 16.dp spacer before the pager.
            if (limitedOffer.isEnabled) {
                Spacer(Modifier.height(20.dp))

                bonusReward(
                    modifier = Modifier.padding(horizontal = ContentPadding),
                    title = limitedOffer.title,
                    subtitle = limitedOffer.subtitle,
                    multiplier = limitedOffer.multiplier,
                    instructions = limitedOffer.end
                )
            }

            Spacer(Modifier.height(16.dp))

            // Rebuilt on each recomposition. Each page body calls its lambda factory with the
            // current uiState and invokes the result at once, so both pages show the latest state
            // and share snackbarWidth.
            val pages = listOf(
                ReferringPage(
                    stringResource(R.string.referral_godsons_short_title),
                    { BannerContentLambda(uiState, snackbarWidth)() }
                ),
                ReferringPage(
                    stringResource(R.string.referral_rewards_short_title),
                    { SizeSettingsLambda(density, uiState, onSizeChange, snackbarWidth)() })
            )

            ReferringPager(
                contentPadding = PaddingValues(horizontal = ContentPadding),
                tabSpacing = ContentPadding.value,
                pages = pages
            )
        }
    }
}
