/*
 * Builds the profile settings screen in Compose and turns what the user does there into
 * navigation, links, email and activity launches. ProfileSettingsScreen wires navigators and the
 * activity into plain callbacks for ProfileSettingsContent. ProfileSettingsContent reads list
 * state and one-off effects from ProfileSettingsViewModel, and maps each effect to a callback, an
 * OTP activity launch or the logout dialog. SettingsList draws the top bar and a lazy list of
 * SettingsItemRow entries around the avatar frame section, with ConfirmDialog shown over it while
 * the dialog flag is set. Row taps go back to the view-model, so apart from the top bar's close
 * action, navigation happens only after it emits an effect.
 */
package app.profile

import app.viewmodel.flow.findActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks.NoArgAction
import browser.openUrl
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selmenix.otp.OTPActivity
import com.selmenix.settings.ProfileSettingsViewModel
import com.selmenix.squad.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.avatar5.AvatarFrameSettingsScreen
import app.avatar5.PassTier as FrameAvatarSettingType
import app.ui.card.clickable as safeClickable
import app.holders.LocalNavigationHelper as LocalRootNavigator
import app.tracking.OtpSource as OtpType
import club.zenvinex.BetLimit as PaywallOrigin
import app.screens.BlockedUsersScreen as BlockedUsersDestination
import app.screens.NameSettingScreen as EditProfileDestination
import app.screens.RegionSettingScreen as LanguageDestination
import app.screens.NotificationSettingsScreen as NotificationsDestination
import app.settings.model.ProfileSettingsState
import app.settings.preview.SettingsTopBar
import app.profile.model.SettingType
import app.profile.model.SettingsItem
import app.profile.model.SocialPlatform as SharingTypeUi
import selvatia.ClubSubscriptionDestination as ManageSubscriptionDestination
import selvatia.SelvaTiaDestination
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.AppTextStyles.bodyTextStyle as bodyTextStyle

@Composable
fun ProfileSettingsScreen(
    navigator: DestinationsNavigator,
    openTelsaTo: NoArgAction,
) {
    // Null when the composition is not hosted in an activity, so every callback that needs the
    // activity uses a safe call and does nothing in that case.
    val activity = findActivity()
    val context = LocalContext.current
    // The hard cast throws ClassCastException if the provided value is not a
    // DestinationsNavigator. The paywall is routed through this root navigator rather than the
    // screen's own navigator.
    val rootNavigator = LocalRootNavigator.current as DestinationsNavigator

    ProfileSettingsContent(
        modifier = Modifier.fillMaxSize(),
        onBack = {
            navigator.navigateUp()
        },
        onOpenTelsaTo = openTelsaTo::invoke,
        onEditProfile = {
            navigator.navigate(EditProfileDestination)
        },
        onOpenNotifications = {
            navigator.navigate(NotificationsDestination)
        },
        onOpenLanguage = {
            navigator.navigate(LanguageDestination)
        },
        // The privacy policy opens as a link (ProfileEffect.OpenPrivacyPolicy -> onOpenLink).
        onOpenPrivacy = {},
        onOpenBlockedUsers = {
            navigator.navigate(BlockedUsersDestination)
        },
        onOpenLink = { url ->
            activity?.let { openUrl(it, url) }
        },
        onOpenSharingLink = { url ->
            activity?.let { openUrl(it, url) }
        },
        onContactClick = { publicId, leagueName ->
            context.sendContactEmail(publicId, leagueName)
        },
        onOpenPaywall = {
            rootNavigator.navigate(SelvaTiaDestination.routeFor(PaywallOrigin.SubscriptionSetting))
        },
        onOpenSubscription = {
            navigator.navigate(ManageSubscriptionDestination)
        },
        onClose = {
            activity?.finish()
        },
    )
}

/**
 * Opens the device mail app with a support address and a prefilled body describing the user,
 * device and build. It does nothing when no app can handle the mailto intent.
 */
fun Context.sendContactEmail(userId: String, playRegion: String) {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL

    val version = Build.VERSION.SDK_INT

    // If the package lookup throws, versionName is null. String interpolation then writes the word
    // null into the "App version" line instead of failing.
    val versionName = try {
        packageManager.getPackageInfo(packageName, 0).versionName.toString()
    } catch (e: Exception) {
        null
    }
    val app = "App version $versionName"

    // For example, userId "u1" and playRegion "EU" give five lines, starting "UserId u1", then
    // manufacturer and model, the SDK level, the app version and "Play Region EU". The app version
    // line starts with a space because of the " $app" placement.
    val message =
        "UserId $userId \nManufacturer $manufacturer - Model $model \nOS version $version\n $app \nPlay Region $playRegion"

    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The recipient goes
    // in EXTRA_EMAIL and the subject is left empty.
    val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@support.example"))
        putExtra(Intent.EXTRA_SUBJECT, "")
        putExtra(Intent.EXTRA_TEXT, message)
    }
    // Without this check, startActivity would throw ActivityNotFoundException on a device with no
    // mail app.
    if (sendIntent.resolveActivity(packageManager) != null) {
        startActivity(sendIntent)
    }
}

/**
 * Connects the view-model to the UI. State flows down into SettingsList, taps flow back to the
 * view-model, and the view-model's effects flow out through the callback parameters. The logout
 * dialog flag is the only state kept locally.
 */
@Composable
fun ProfileSettingsContent(
    modifier: Modifier = Modifier,
    model: ProfileSettingsViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onOpenTelsaTo: () -> Unit,
    onEditProfile: () -> Unit,
    onOpenNotifications: () -> Unit,
    onOpenLanguage: () -> Unit,
    onOpenPrivacy: () -> Unit,
    onOpenBlockedUsers: () -> Unit,
    onOpenLink: (String) -> Unit,
    onOpenSharingLink: (String) -> Unit,
    onContactClick: (String, String) -> Unit,
    onOpenPaywall: (PaywallOrigin) -> Unit,
    onOpenSubscription: () -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current

    // The launcher must be registered unconditionally during composition, which is why it is
    // created here and only launched later from the effect collector.
    val otpLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Cancelled or failed OTP flows fall through with no action.
            if (it.resultCode == Activity.RESULT_OK) {
                val redirect =
                    it.data?.extras?.get("OTP_EXTRA_TYPE") as? OtpType

                // A missing or non-OtpType extra counts as DEFAULT; only a recovery (LOAD) restarts.
                if ((redirect ?: OtpType.DEFAULT) == OtpType.LOAD) {
                    // As the first main screen does once the account is recovered: the app
                    // starts again, on its launch intent.
                    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { restart ->
                        context.startActivity(restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    }
                }
            }
        }

    // A plain remember, so the flag resets to false when the configuration changes and the dialog
    // closes.
    var showLogoutDialog by remember {
        mutableStateOf(false)
    }

    // Recomposes whenever the view-model publishes a new ProfileSettingsState.
    val state by model.uiState.collectAsState()

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on Unit, so the collector starts once when the screen enters composition, and the
    // callback lambdas it captured at that point are the ones it keeps calling.
    LaunchedEffect(key1 = Unit) {
        // Collection runs only while the lifecycle is at least STARTED. It is cancelled on stop
        // and resubscribed on the next start, so effects never trigger navigation from a stopped
        // screen.
        lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            model.eventFlow.collect { event ->
                when (event) {
                    ProfileEffect.OpenAvatar -> onOpenTelsaTo()
                    ProfileEffect.OpenEditProfile -> onEditProfile()
                    ProfileEffect.OpenNotifications -> onOpenNotifications()
                    ProfileEffect.OpenState -> onOpenLanguage()
                    ProfileEffect.OpenBlockedUsers -> onOpenBlockedUsers()
                    // OtpType.DEFAULT and OtpType.LOAD differ only in the type passed to
                    // OTPActivity, and a returned LOAD is what triggers the restart in the result
                    // handler above.
                    ProfileEffect.OpenSettingsOtp -> otpLauncher.launch(
                        OTPActivity.createIntent(
                            context,
                            OtpType.DEFAULT,
                            null,
                        )
                    )
                    ProfileEffect.OpenSettingsRecover -> otpLauncher.launch(
                        OTPActivity.createIntent(
                            context,
                            OtpType.LOAD,
                            null,
                        )
                    )
                    is ProfileEffect.OpenPrivacyPolicy -> onOpenLink(event.url)
                    is ProfileEffect.OpenContact -> onContactClick(event.publicId, event.leagueName)
                    // Only opens the dialog. Closing it happens through onDismiss or onTokenChange
                    // below.
                    ProfileEffect.OpenLogout -> showLogoutDialog = true
                    is ProfileEffect.OpenSharing -> onOpenSharingLink(event.url)
                    // Finishes the whole hosting activity, not just this destination.
                    ProfileEffect.Dismiss -> onClose()
                    is ProfileEffect.OpenSelvaTia -> onOpenPaywall(event.origin)
                    // Any other ProfileEffect is ignored on this screen.
                    ProfileEffect.OpenClubSubscription -> onOpenSubscription()
                    else -> Unit
                }
            }
        }
    }

    // The view-model's handlers are passed as method references, so SettingsList never touches the
    // view-model directly.
    SettingsList(
        modifier = modifier,
        state = state,
        showDialog = showLogoutDialog,
        onBack = onBack,
        onItemClick = model::onSettingClick,
        onSharingClick = model::onSharingClick,
        onDismiss = { showLogoutDialog = false },
        onTokenChange = { newToken ->
            model.onTokenChange(newToken)
            showLogoutDialog = false
        },
        onFrameAvatarClick = model::onFrameAvatarClick,
    )
}

/**
 * Stateless. Everything it shows comes from state and showDialog, and every interaction leaves
 * through the callbacks.
 */
@Composable
fun SettingsList(
    modifier: Modifier = Modifier,
    state: ProfileSettingsState,
    showDialog: Boolean = false,
    onBack: () -> Unit,
    onItemClick: (SettingType) -> Unit,
    onSharingClick: (SharingTypeUi) -> Unit,
    onDismiss: () -> Unit,
    onTokenChange: (String) -> Unit,
    onFrameAvatarClick: (FrameAvatarSettingType) -> Unit = {},
) {
    // Transparent status bar with dark icons for the edge-to-edge layout
    val systemUiController = rememberSystemUiController()
    // Keyed on the controller, so the colour is applied once per controller instance rather than
    // on each recomposition.
    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
    }

    Column(
        modifier = modifier,
    ) {
        // The save action is a no-op here. onClose is the only route back from this bar.
        SettingsTopBar(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(vertical = 16.dp),
            actionTitle = stringResource(R.string.common_settings),
            onSaveClick = {},
            onClose = onBack,
        )
        val horizontalPadding = 20.dp
        // The bottom padding adds the navigation bar inset to the 20dp side padding. A 48dp inset
        // gives 68dp, so the last row can scroll clear of the system bar.
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(
                start = horizontalPadding,
                end = horizontalPadding,
                bottom = WindowInsets.navigationBars.asPaddingValues()
                    .calculateBottomPadding() + horizontalPadding,
            ),
        ) {
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Rows from state.items come first, then the avatar frame section, a 16dp gap and the
            // footer rows. Both lists share the same click handler.
            items(state.items) { item ->
                SettingsItemRow(
                    item = item,
                    onClick = onItemClick,
                )
            }
            item {
                AvatarFrameSettingsScreen(
                    state = state.frameAvatars,
                    onClick = onFrameAvatarClick,
                )
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            items(state.footer) { item ->
                SettingsItemRow(
                    item = item,
                    onClick = onItemClick,
                )
            }
        }
    }

    // Drawn outside the Column, so the dialog window opens over the list rather than taking part
    // in its layout.
    if (showDialog) {
        ConfirmDialog(
            onDismiss = onDismiss,
            onConfirm = onTokenChange,
        )
    }
}

/**
 * Collects a text value and passes it to onConfirm when OK is pressed. Cancel and a tap outside
 * both call onDismiss with the text dropped.
 */
@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // rememberSaveable keeps typed text across configuration changes. Because the dialog leaves
    // composition when hidden, reopening it starts from an empty field.
    val token = rememberSaveable { mutableStateOf("") }
    Dialog(onDismissRequest = onDismiss) {
        Column {
            TextField(
                value = token.value,
                onValueChange = { token.value = it },
            )
            Row {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(android.R.string.cancel))
                }
                TextButton(onClick = { onConfirm(token.value) }) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }
}

/**
 * Each row is the title, a flexible gap, an optional trailing element chosen by the item's
 * subtype, and a fixed arrow. With selected left at its default of true, a divider is drawn
 * underneath.
 */
@Composable
fun SettingsItemRow(
    modifier: Modifier = Modifier,
    item: SettingsItem,
    selected: Boolean = true,
    onClick: (SettingType) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        val rowModifier = Modifier
            .fillMaxWidth()
        // Non-clickable items get no click handling at all, though they still show the arrow.
        // remember keeps one lambda per onClick and item pair, so the modifier stays stable across
        // recompositions.
        val clickModifier = if (item.isClickable) {
            Modifier.safeClickable(
                onClick = remember(onClick, item) {
                    { onClick(item.type) }
                },
            )
        } else {
            Modifier
        }
        Row(
            modifier = rowModifier.then(clickModifier),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.title,
                style = bodyTextStyle.copy(
                    color = AppTheme.colors.primaryText,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            // The weighted spacer takes all remaining width, which pushes the trailing element and
            // the arrow to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // SettingsItem subtypes not matched here show nothing between the spacer and the
            // arrow.
            when (item) {
                is SettingsItem.Navigation -> Unit
                is SettingsItem.Value -> Text(
                    text = item.value,
                    style = bodyTextStyle.copy(
                        color = AppTheme.colors.secondaryText,
                        fontWeight = FontWeight.Medium,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
                is SettingsItem.RemoteIcon -> AsyncImage(
                    model = item.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop,
                )
                is SettingsItem.LocalIcon -> Image(
                    painter = painterResource(item.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop,
                )
                else -> Unit
            }
            Spacer(modifier = Modifier.width(5.dp))
            Icon(
                painter = painterResource(R.drawable.ic_arrow_next),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.secondaryText,
            )
        }
        // Every row drawn by SettingsList uses the default, so all of them get a divider.
        if (selected) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = AppTheme.colors.secondaryText,
            )
        }
    }
}

/**
 * Five icons share the row by weight. Each icon has weight 58 and each of the five spacers has
 * weight 10, a total of 340, so an icon gets 58/340, about 17%, of the width. The square aspect
 * ratio then sets its height.
 */
@Composable
fun SocialLinks(
    modifier: Modifier = Modifier,
    onClick: (SharingTypeUi) -> Unit,
) {
    Row(
        modifier = modifier,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_discord),
            contentDescription = null,
            modifier = Modifier
                .weight(58f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp))
                .safeClickable(onClick = remember(onClick) { { onClick(SharingTypeUi.DISCORD) } }),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.weight(10f))
        Image(
            painter = painterResource(R.drawable.ic_insta),
            contentDescription = null,
            modifier = Modifier
                .weight(58f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp))
                .safeClickable(onClick = remember(onClick) { { onClick(SharingTypeUi.INSTAGRAM) } }),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.weight(10f))
        Image(
            painter = painterResource(R.drawable.ic_twitter),
            contentDescription = null,
            modifier = Modifier
                .weight(58f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp))
                .safeClickable(onClick = remember(onClick) { { onClick(SharingTypeUi.TWITTER) } }),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.weight(10f))

        Image(
            painter = painterResource(R.drawable.ic_tiktok),
            contentDescription = null,
            modifier = Modifier
                .weight(58f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp))
                .safeClickable(onClick = remember(onClick) { { onClick(SharingTypeUi.TIK_TOK) } }),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.weight(10f))

        Image(
            painter = painterResource(R.drawable.ic_youtube),
            contentDescription = null,
            modifier = Modifier
                .weight(58f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp))
                .safeClickable(onClick = remember(onClick) { { onClick(SharingTypeUi.YOUTUBE) } }),
            contentScale = ContentScale.Fit,
        )
        // The trailing spacer leaves a gap after the last icon as well, so the group sits slightly
        // left of the row's end.
        Spacer(modifier = Modifier.weight(10f))
    }
}

@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Reads the colours from LocalAppColors, whereas SettingsItemRow reads them through
    // AppTheme.colors.
    val colors = LocalAppColors.current
    Text(
        modifier = modifier,
        text = text,
        style = bodyTextStyle.copy(color = colors.primaryText),
    )
}
