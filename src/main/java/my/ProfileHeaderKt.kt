/*
 * Draws a profile header row of avatar, bold title and caller content, with an optional divider
 * beneath it. ProfileHeader gets a view model, by default through Hilt, collects its state flow
 * and passes the resulting CommonProfileViewUiState with its own arguments to
 * ProfileHeaderContent. ProfileHeaderContent reads only its parameters and theme colors, so it can
 * also be driven with a hand-built state.
 */
package my

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import app.avatar4.PlaceholderAvatar
import com.selmenix.libraries.headers.CommonProfileHeaderViewModel
import ui.autosize.RowSpacer as FillSpacer
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.theme.AppFontFamily
import app.theme.LocalAppColors

/**
 * The default model needs a ViewModelStoreOwner in composition and throws IllegalStateException
 * with the given message when none is present. BindLifecycle runs only when this default is used,
 * not for a passed-in model. showBorder defaults to true here but false in ProfileHeaderContent.
 */
@Composable
fun ProfileHeader(
    modifier: Modifier = Modifier,
    title: String,
    model: CommonProfileHeaderViewModel = hiltViewModel<CommonProfileHeaderViewModel>(
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    ).also { it.BindLifecycle() },
    content: @Composable () -> Unit = {},
    onClick: () -> Unit = {},
    showBorder: Boolean = true
) {
    // collectAsState with no initial value starts from the StateFlow's current value, and each
    // later emission recomposes the header.
    val uiState by model.uiStateFlow.collectAsState()

    ProfileHeaderContent(
        modifier,
        uiState,
        title,
        content,
        onClick,
        showBorder
    )
}

@Composable
fun ProfileHeaderContent(
    modifier: Modifier = Modifier,
    state: CommonProfileViewUiState,
    title: String,
    content: @Composable () -> Unit = {},
    onClick: () -> Unit = {},
    showBorder: Boolean = false
) {
    // The caller's modifier applies to the whole column, so the row and divider are placed
    // together.
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 20.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 32dp box sizes the avatar through fillMaxSize; the badge slot stays empty
            // unless showDot is true.
            BadgedBox(
                badge = {
                    if (state.showDot) {
                        Badge(containerColor = LocalAppColors.current.accent)
                    }
                },
                modifier = Modifier.size(32.dp),
            ) {
                // Avatar click without a ripple indication
                PlaceholderAvatar(
                    modifier = Modifier.fillMaxSize().composed {
                        // composed gives a composition scope so the interaction source can be
                        // remembered; only avatar taps reach onClick, not the title or content.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() }, indication = null
                        ) {
                            onClick()
                        }
                    },
                    url = state.avatarUrl,
                    type = state.avatarFrameType
                )
            }
            HorizontalSpacer(width = 8.dp)
            Text(
                title, style = TextStyle(
                    color = LocalAppColors.current.foreground,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
            FillSpacer()

            // The caller's slot sits in the same padded row, vertically centered with the avatar
            // and title.
            content()
        }

        // The divider lies outside the padded row and spans the column width: 0.5dp of foreground
        // at 10% opacity.
        if (showBorder) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5f.dp,
                color = LocalAppColors.current.foreground.copy(alpha = 0.1f)
            )
        }
    }
}
