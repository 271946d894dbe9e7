/*
 * Builds the invitation search screen: a search field above either an empty-state view or a list
 * of invitees. DranoVioInvitationsScreen gets the view model, collects its UI state and passes it
 * to InviteSearchContent. Search text and contact clicks go back through the model's
 * onSearchUpdated and onContactClick. Side effects arrive on a separate lifecycle-bound channel,
 * where a SendSMS effect opens the SMS composer through sendSms. InviteResultsList hands its three
 * lists to ContentLazyColumnBuilder, and SectionTitle draws bold 21 sp text in the theme's primary
 * colour.
 */
package an

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.friends.ui2.InviteItemState
import app.invitation.model.DranoVioInvitationItemUi
import app.invitation.model.DranoVioInvitationsUi
import app.lifecycle.BindLifecycleCallbacks
import app.lifecycle.collectWithLifecycle
import app.privacy.EmptyFriendsView
import app.privacy.EmptyViewType
import app.privacy.FriendsEmptyViewState
import app.search.ClearableTextField
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.LocalAppColors as LocalSelmenixColors
import app.ui4.findActivity
import challenge4.SelmenixType as DranoVioInvitationType
import com.selmenix.featues.dranovio.core.ui.common.invitations.DranoVioInvitationsViewModel
import com.selmenix.squad.R

/**
 * This shows a search field, an optional divider, and then either the empty view or the results
 * list. It animates between the last two using showEmptyView.
 */
@Composable
fun InviteSearchContent(
    modifier: Modifier = Modifier,
    state: DranoVioInvitationsUi,
    onSearchUpdated: (String) -> Unit,
    onContactClick: (InviteItemState.InviteItemMetadata, DranoVioInvitationType) -> Unit,
) {
    // Column holding the search field, the divider and the results
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Theme colours drive the text and container colours, while the cursor and indicator
        // colours are fixed literals that stay the same under any theme.
        val colors = LocalSelmenixColors.current
        // No text value is passed in from state; each edit goes straight to onSearchUpdated, and
        // the field is fixed at 54 dp high.
        ClearableTextField(
            modifier = Modifier.height(54.dp),
            placeholder = stringResource(R.string.friends_search_placeholder),
            showClearAlways = false,
            textStyle = TextStyle(
                color = Color.Black.copy(alpha = 0.5f),
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = SelmenixFontFamily,
            ),
            colors = TextFieldDefaults.colors(
                focusedTextColor = colors.textPrimary,
                unfocusedTextColor = colors.textPrimary,
                focusedContainerColor = colors.background,
                unfocusedContainerColor = colors.background,
                cursorColor = Color(0xFFDCC6ED),
                focusedIndicatorColor = Color(0xFF878593),
                unfocusedIndicatorColor = Color(0xFF878593),
                disabledIndicatorColor = Color(0xFF878593),
                errorIndicatorColor = Color(0xFF878593),
            ),
            onValueChange = onSearchUpdated,
        )
        // The 8 dp gap sits below the field whether or not the divider is shown.
        Spacer(Modifier.height(8.dp))
        if (state.showSearchDivider) {
            HorizontalDivider(Modifier.fillMaxWidth(), thickness = 0.5.dp, color = Color(0xFFD9D9D9))
        }
        // The animation runs only when showEmptyView flips; changes to the list contents recompose
        // the list branch in place without a transition.
        AnimatedContent(targetState = state.showEmptyView, label = "empty_view_transitions") { visible ->
            if (visible) {
                // The empty state is the single-message variant with the search-empty string.
                EmptyFriendsView(
                    Modifier.fillMaxSize(),
                    FriendsEmptyViewState(stringResource(R.string.friends_search_empty), EmptyViewType.Single, false),
                )
            } else {
                // The arguments are positional, so they must stay in InviteResultsList's order:
                // selmenixContacts, then selmenixFriends, then contacts.
                InviteResultsList(
                    Modifier.fillMaxWidth(),
                    state.hasNavigationBarPaddingInlist,
                    state.selmenixContacts,
                    state.selmenixFriends,
                    state.contacts,
                    onContactClick,
                )
            }
        }
    }
}

/**
 * Resolves the view model, collects UI state and handles SMS effects; an emptied search is sent on
 * every resume.
 */
@Composable
fun DranoVioInvitationsScreen(
    modifier: Modifier = Modifier,
    model: DranoVioInvitationsViewModel = hiltViewModel<DranoVioInvitationsViewModel>().also { it.BindLifecycle() },
) {
    // The activity is resolved during composition and captured for sendSms, which needs it to call
    // startActivity.
    val activity = findActivity()
    // Each new value on uiStateFlow recomposes the screen with the latest state.
    val uiState by model.uiStateFlow.collectAsState()
    BindLifecycleCallbacks(onResume = { model.onSearchUpdated("") })
    // Only SendSMS effects are acted on.
    model.collectWithLifecycle { effect ->
        if (effect is UiEffect.SendSMS) {
            // The effect supplies both the message text and the recipient.
            sendSms(activity, effect.link, effect.phoneNumber)
        }
    }
    // Method references route user input back to the same model instance whose state is being
    // rendered.
    InviteSearchContent(modifier, uiState, model::onSearchUpdated, model::onContactClick)
}

/** Opens the SMS composer for [phoneNumber] with the invitation [link] as its body. */
private fun sendSms(activity: Activity, link: String, phoneNumber: String) {
    // ACTION_SENDTO with an smsto: URI limits handlers to messaging apps, and sms_body pre-fills
    // the message. For example, phoneNumber 555 gives smsto:555. If no app can handle the intent,
    // startActivity throws ActivityNotFoundException.
    activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")).putExtra("sms_body", link))
}

/**
 * Renders one invite row, with a divider when showDivider is true (the row of the lists,
 * [InviteSection]).
 */
@Composable
fun InviteContactItem(
    modifier: Modifier = Modifier,
    item: DranoVioInvitationItemUi,
    showDivider: Boolean,
    onAction: (InviteItemState.InviteItemMetadata) -> Unit,
) = InviteSection(modifier, item, showDivider, onAction)

/**
 * Shows all invitee lists in one scrolling LazyColumn; the optional bottom padding lets the last
 * rows scroll clear of the system navigation bar.
 */
@Composable
fun InviteResultsList(
    modifier: Modifier = Modifier,
    hasNavigationBarPadding: Boolean,
    selmenixContacts: List<DranoVioInvitationItemUi>,
    selmenixFriends: List<DranoVioInvitationItemUi>,
    contacts: List<DranoVioInvitationItemUi>,
    onContactClick: (InviteItemState.InviteItemMetadata, DranoVioInvitationType) -> Unit,
) {
    // The top padding is always 8 dp. The bottom padding equals the navigation-bar inset only when
    // requested; for example, a 48 dp bar gives 48 dp bottom padding, and otherwise the bottom
    // padding is 0.
    val contentPadding = if (hasNavigationBarPadding) {
        PaddingValues(top = 8.dp, bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
    } else {
        PaddingValues(top = 8.dp)
    }
    // Here selmenixFriends is passed before selmenixContacts, which differs from this function's
    // own parameter order.
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        content = ContentLazyColumnBuilder(selmenixFriends, selmenixContacts, contacts, onContactClick),
    )
}

/**
 * Draws a heading as bold 21 sp text in the app font.
 */
@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The colour is read from LocalSelmenixColors at composition, so the heading follows the
    // current theme.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = LocalSelmenixColors.current.textPrimary,
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = SelmenixFontFamily,
        ),
    )
}
