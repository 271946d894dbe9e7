/*
 * Renders the blocked-users settings screen in Compose. BlockedUsersHost wraps BlockedUsersContent
 * in AppTheme. The content gets a Hilt view model, collects its uiStateFlow, and shows either the
 * list or EmptyState depending on whether blockedUsers is empty. Each row is drawn by
 * BlockedUsers, whose Unblock text sends the user's publicId to onUnblock through UnblockLambda.
 * When the state sets showConfirmDialog, an AlertDialog is drawn over the screen, and its buttons
 * and dismissal call back into the model through small callback objects.
 */
package app.blockedusers

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.selmenix.settings.blockedusers.SettingBlockedUsersViewModel
import com.selmenix.squad.R
import com.selmenix.social.R as SocialR
import dialog.AlertDialog
import androidx.compose.foundation.layout.systemBarsPadding
import app.settings.SettingsItem
import ui.autosize.SpacerHeight
import app.ui.systembar.rememberSystemBarController
import app.theme.AppTheme
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppFontFamily as OmadaFontFamily
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.fromFamilyWeight
import app.theme.getColors
import app.theme.withColor
import app.theme.withFontSize
import androidx.compose.ui.text.font.FontWeight

/**
 * Draws one row, with the name and blocked-date caption on the left and the Unblock pill on the
 * right. onUnblock defaults to IgnoreStringLambda, so a row built without a callback still shows
 * the pill, but tapping it does nothing.
 */
@Composable
fun BlockedUsers(
    modifier: Modifier = Modifier,
    blockedUser: BlockedUserItemUiState,
    onUnblock: (String) -> Unit = IgnoreStringLambda,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left after the Unblock text is measured,
        // so a long name narrows this column instead of pushing the pill off the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = blockedUser.name,
                style = SelmenixTextStyles.bodyTextStyle.withColor(getColors().appDark),
            )
            // blockedDate is passed as a format argument to the string resource and is used as
            // given, with no date formatting here.
            Text(
                text = stringResource(R.string.profile_settings_blocked_users_description_date, blockedUser.blockedDate),
                style = OmadaFontFamily.fromFamilyWeight(FontWeight.Normal).withFontSize(12).withColor(getColors().warmGrey),
            )
        }

        // The border comes before the padding, so it outlines the padded text. The Int argument to
        // RoundedCornerShape is a percentage, so 40 gives rounded, pill-like ends.
        Text(
            text = stringResource(R.string.common_unblock),
            modifier =
                Modifier
                    .border(0.5.dp, getColors().warmGrey, RoundedCornerShape(40))
                    .padding(horizontal = 10.dp, vertical = 4.dp)
                    // Clickable without a ripple indication.
                    .composed {
                        // composed lets remember run inside the modifier, so the interaction
                        // source survives recomposition. indication = null removes the press
                        // feedback. A new UnblockLambda bound to this row's user is built on each
                        // composition.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = UnblockLambda(onUnblock, blockedUser),
                        )
                    },
            style = OmadaFontFamily.fromFamilyWeight(FontWeight.Medium).withFontSize(13).withColor(getColors().appDark),
        )
    }
}

/**
 * Shows a centered title and description when there are no blocked users. Arrangement.Center only
 * has an effect when the caller gives the column extra height, as BlockedUsersContent does with
 * weight(1f).
 */
@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(R.string.profile_settings_blocked_users_empty_title),
            style = SelmenixTextStyles.titleTextStyle.withColor(SelmenixColorsLocal.current.appDark),
            textAlign = TextAlign.Center,
        )
        SpacerHeight(height = 15.dp)
        Text(
            text = stringResource(R.string.profile_settings_blocked_users_empty_description),
            style = OmadaFontFamily.fromFamilyWeight(FontWeight.Medium).withFontSize(14).withColor(SelmenixColorsLocal.current.appDark),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Entry point for the screen: applies AppTheme and builds the dismiss callback from a nav
 * controller remembered here.
 */
@Composable
fun BlockedUsersHost() {
    val navController = rememberNavController()

    AppTheme {
        BlockedUsersContent(
            onDismiss = DisposeCallbackLambda(navController),
        )
    }
}

/**
 * The default model needs a ViewModelStoreOwner in the composition and fails with
 * IllegalStateException if there is none. It then fetches the Hilt view model for that owner and
 * calls BindLifecycle before use. Passing a model explicitly skips this block.
 */
@Composable
fun BlockedUsersContent(
    model: SettingBlockedUsersViewModel =
        run {
            val viewModelStoreOwner =
                checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
            val viewModel = hiltViewModel<SettingBlockedUsersViewModel>(viewModelStoreOwner)
            viewModel.BindLifecycle()
            viewModel
        },
    onDismiss: () -> Unit = NoOpLambda,
) {
    val systemBarController = rememberSystemBarController()
    // The status bar job runs when this composable enters composition, and runs again only if a
    // different controller instance is remembered.
    LaunchedEffect(systemBarController) {
        LoadBlockedUsersJob(systemBarController = systemBarController)()
    }

    // Each new value from uiStateFlow recomposes the parts that read uiState.value below.
    val uiState = model.uiStateFlow.collectAsState()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp).systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SpacerHeight(height = 20.dp)
            SettingsItem(
                title = stringResource(R.string.profile_settings_blocked_users_title),
                onClick = { onDismiss() },
            )

            // The emptiness check picks the layout. For example, once the last user is removed the
            // state has an empty list, and EmptyState replaces the description and list.
            if (uiState.value.blockedUsers.isNotEmpty()) {
                SpacerHeight(height = 30.dp)
                Text(
                    text = stringResource(R.string.profile_settings_blocked_users_description),
                    style = OmadaFontFamily.fromFamilyWeight(FontWeight.W500).withFontSize(14).withColor(SelmenixColorsLocal.current.appDark),
                )

                SpacerHeight(height = 30.dp)
                LazyColumn(content = BlockedUsersListLambda(uiState, model))
            } else {
                // weight(1f) gives EmptyState the column's remaining height so its content centers
                // vertically, and 0.85f limits it to 85 percent of the width.
                EmptyState(
                    modifier = Modifier.weight(1f).fillMaxWidth(0.85f),
                )
            }
        }

        // The dialog is a sibling of the column inside the Box, so it draws on top. Whether it
        // shows depends only on showConfirmDialog, and every callback goes to the model.
        if (uiState.value.showConfirmDialog) {
            AlertDialog(
                title = stringResource(id = SocialR.string.squad_members_delete_title),
                message = stringResource(id = SocialR.string.squad_members_delete_subtitle),
                positiveBtn = stringResource(SocialR.string.common_confirm),
                negativeBtn = stringResource(id = SocialR.string.common_cancel),
                positiveBtnCallBack = ConfirmRemoveRef(model),
                negativeBtnCallBack = CancelRemoveRef(model),
                onDismiss = DismissRemoveRef(model),
            )
        }
    }
}
