/*
 * Renders the comment input area for a feed. CommentScreen looks up the current user's avatar and
 * passes everything to CommentBox. CommentBox stacks a mention dropdown, then either the emoji row
 * or a plain divider, then the avatar beside LiveChatInput. CommentBannerUiState decides whether
 * emojis show, whether sending shows a spinner and whether slow mode locks the field. Typed text
 * lives in the caller's TextState; a send tap goes from LiveChatInput through the loading check in
 * CommentBox to the caller's onTextChange, while emoji taps go straight to onEmojiClick.
 */
package app.feed7

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.social.R
import com.selmenix.squad.R as SquadR
import account.sync.UserSync
import aa.avatarUrl
import app.avatar4.RemoteAvatar
import user.UserRepositoryEntryPoint as UserSyncEntryPoint
import app.di.rememberEntryPoint
import app.feed.vote.TextState
import app.modalsheet.ChatDimens
import app.modifiers.clickableIf
import app.theme.AppFontFamily
import app.userdropdown.UserDropdownMenu

/**
 * EmojiRow shows one tappable Text per entry, in list order, and hands that same string to its
 * click callback.
 */
val emojis = listOf(
    "\ud83d\ude05", "\ud83c\udfdf", "\ud83d\udc40", "\ud83d\udd25",
    "\ud83e\udd6a", "\ud83e\udd29", "\ud83e\udef6"
)

// ============= LIVE CHAT INPUT =============

@Composable
fun LiveChatInput(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isButtonVisible: Boolean = false,
    slowModeCount: Int? = null,
    focus: FocusRequester,
    textState: TextState,
    onTextChange: (String) -> Unit = {}
) {
    // Branch order matters: slow mode outranks everything, so slowModeCount = 5 with isLoading =
    // true still gives Hidden, and a hidden button also suppresses the spinner.
    val sendState = when {
        slowModeCount != null -> SendState.Hidden
        !isButtonVisible -> SendState.Hidden
        isLoading -> SendState.Loading
        else -> SendState.Visible
    }

    // Uses the state-based BasicTextField bound to textState.text, so edits go straight into the
    // shared state without an onValueChange callback; the field is disabled whenever a slow-mode
    // count is present.
    androidx.compose.foundation.text.BasicTextField(
        state = textState.text,
        modifier = modifier.focusRequester(focus),
        enabled = slowModeCount == null,
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = AppFontFamily
        ),
        decorator = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF0F0F0), RoundedCornerShape(24.dp))
                    .padding(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Box stacks its children at CenterStart, so the annotated text is drawn over
                    // the editable field at the same position, and the slow-mode or placeholder
                    // label is drawn over both.
                    innerTextField()
                    Text(
                        text = textState.annotatedText,
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = AppFontFamily
                        )
                    )
                    // The slow-mode message replaces the placeholder, so while slow mode is on the
                    // placeholder never appears, even with an empty field.
                    if (slowModeCount != null) {
                        Text(
                            text = stringResource(R.string.live_chat_slow_mode_delay, slowModeCount),
                            style = TextStyle(
                                color = Color(0xFFAAAAAA),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = AppFontFamily
                            )
                        )
                    } else if (textState.text.text.isEmpty()) {
                        Text(
                            text = stringResource(SquadR.string.feed_comment_placeholder),
                            style = TextStyle(
                                color = Color(0xFFAAAAAA),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = AppFontFamily
                            )
                        )
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The Crossfade keeps a fixed 32dp slot, so the text area keeps the same width
                // when the state is Hidden and nothing is drawn in the slot.
                Crossfade(
                    targetState = sendState,
                    modifier = Modifier.size(32.dp),
                    label = ""
                ) { state ->
                    when (state) {
                        SendState.Hidden -> {}
                        SendState.Loading ->
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color(0xFF5C26D5), CircleShape)
                                    .padding(8.dp),
                                color = Color.White,
                                strokeWidth = 2.dp
                            )
                        SendState.Visible ->
                            Image(
                                painter = painterResource(R.drawable.ic_feed_send_banner),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color(0xFF5C26D5), CircleShape)
                                    .clickable {
                                        // Sending requires non-empty text and hands over a String
                                        // copy of the CharSequence; the field is not cleared here,
                                        // so clearing is left to whoever handles the callback.
                                        if (textState.text.text.isNotEmpty()) onTextChange(textState.text.text.toString())
                                    }
                            )
                    }
                }
            }
        }
    )
}

// ============= COMMENT BOX =============

@Composable
fun CommentBox(
    modifier: Modifier = Modifier,
    banner: CommentBannerUiState?,
    avatar: String,
    dismissCallback: FocusRequester = remember { FocusRequester() },
    onEmojiClick: (String) -> Unit = {},
    onTextChange: (String) -> Unit = {},
    onPositioned: (LayoutCoordinates) -> Unit = {},
    onUserSelected: (String) -> Unit = {},
    textState: TextState,
    isInline: Boolean = false
) {
    // Keeps the box above the keyboard, but never lower than the navigation bar inset
    val minPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // The keyboard inset is 0dp when the keyboard is closed, which makes the sum below negative
    // when not inline, so the navigation-bar floor applies.
    val default = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
    // When not inline, the box is lifted by the keyboard height minus ChatDimens.ItemHeight and
    // the navigation bar; inline use applies only the keyboard inset.
    val offset = if (!isInline) -ChatDimens.ItemHeight.dp -
            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() else 0.dp
    // Example, not inline, keyboard 300dp, navigation bar 48dp: padding is 252dp minus ItemHeight,
    // floored at 48dp; with the keyboard closed the result is the 48dp floor.
    val paddingBottom = (default + offset).coerceAtLeast(minPadding)
    // Shadows the parameter, and the order matters: onGloballyPositioned comes after padding, so
    // the coordinates reported to the caller exclude the bottom padding.
    val modifier = modifier
        .fillMaxWidth()
        .padding(bottom = paddingBottom)
        .onGloballyPositioned(onPositioned)

    Column(modifier = modifier) {
        // The dropdown always gets a fixed 187dp height; a null banner passes an empty user list.
        UserDropdownMenu(
            modifier = Modifier
                .fillMaxWidth()
                .height(187.dp),
            users = banner?.mentionnedUsers ?: emptyList(),
            onUserSelected = onUserSelected
        )

        // This block and the next one are complementary: when the send button is visible the emoji
        // row (with its own divider) shows, otherwise only a bare divider does.
        AnimatedVisibility(
            visible = banner?.isButtonVisible ?: false,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                Divider(color = Color(0xFFEBEBEB))
                Spacer(modifier = Modifier.height(8.dp))
                EmojiRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick = onEmojiClick
                )
            }
        }

        // The bare divider exits with a zero-length tween, so it vanishes at once while the emoji
        // block fades in, instead of two dividers fading over each other.
        AnimatedVisibility(
            visible = !(banner?.isButtonVisible ?: false),
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(),
            exit = fadeOut(tween(0))
        ) {
            Divider(color = Color(0xFFEBEBEB))
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            // Vertical spacers above and below the row pad the white input strip, since the Column
            // itself has no vertical padding.
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // avatar may be an empty string when the user has no avatar URL; it is passed to
                // RemoteAvatar unchanged.
                RemoteAvatar(Modifier.size(32.dp), avatar)
                Spacer(modifier = Modifier.width(8.dp))
                // Banner fields default to not loading and not visible when banner is null, so a
                // missing banner shows an enabled field with no send button.
                LiveChatInput(
                    modifier = Modifier.weight(1f),
                    isLoading = banner?.isLoading ?: false,
                    isButtonVisible = banner?.isButtonVisible ?: false,
                    slowModeCount = banner?.slowModeCount,
                    focus = dismissCallback,
                    textState = textState,
                    onTextChange = {
                        if (banner != null && !banner.isLoading) {
                            // Sends are dropped when banner is null or loading. This repeats the
                            // loading check because Crossfade keeps the outgoing send Image
                            // composed, and clickable, while it fades out.
                            onTextChange(it)
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

// ============= COMMENT SCREEN =============

@Composable
fun CommentScreen(
    modifier: Modifier = Modifier,
    banner: CommentBannerUiState?,
    dismissCallback: FocusRequester = remember { FocusRequester() },
    onEmojiClick: (String) -> Unit = {},
    onTextChange: (String) -> Unit = {},
    onPositioned: (LayoutCoordinates) -> Unit = {},
    onUserSelected: (String) -> Unit = {},
    textState: TextState,
    isInline: Boolean = false
) {
    // Resolves UserSync through the dependency entry point so this composable needs no injected
    // parameter for it.
    val userSync = rememberEntryPoint<UserSyncEntryPoint, UserSync> { it.userRepository() }
    // getUser() runs on every recomposition, so the avatar follows the current user; a missing
    // avatar URL becomes an empty string.
    val avatar = userSync.getUser().avatarUrl() ?: ""

    CommentBox(
        modifier = modifier,
        banner = banner,
        avatar = avatar,
        dismissCallback = dismissCallback,
        onEmojiClick = onEmojiClick,
        onTextChange = onTextChange,
        onPositioned = onPositioned,
        onUserSelected = onUserSelected,
        textState = textState,
        isInline = isInline
    )
}

// ============= EMOJIS =============

@Composable
fun EmojiRow(
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // SpaceBetween puts the first and last emoji at the row edges and spreads the rest evenly;
        // clicks are always enabled, and each click passes its own emoji string to onClick.
        emojis.forEach { emoji ->
            Text(
                text = emoji,
                modifier = Modifier.clickableIf(onClick = { onClick(emoji) }, enabled = true),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = AppFontFamily
                )
            )
        }
    }
}
