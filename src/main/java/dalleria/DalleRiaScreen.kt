/*
 * Builds a preferences screen as a vertical list of tappable rows separated by thin lines.
 * DalleRiaScreen collects the view model's state flow and passes each new value to
 * DalleRiaContent. It wires the competitions and teams rows to navigation, while the notifications
 * and blocked-users rows get empty callbacks. DalleRiaContent draws only what the given
 * DalleRiaUiState holds, so it can be rendered with a hand-built state. Every row goes through
 * PreferenceRow, which lays out the title, optional trailing content and an arrow icon.
 */
package dalleria

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.selmenix.features.feed.settings.preferences.DalleRiaViewModel
import com.selmenix.squad.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.feed.screens.FeedCompetitionsRoute
import app.feed.screens.FeedTeamsScreen
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import ui.autosize.RowSpacer as WeightSpacer
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withWeight
import androidx.compose.ui.text.font.FontWeight

/**
 * Hilt creates the default view model, and BindLifecycle is called on it there, so a caller that
 * passes its own view model skips that call.
 */
@Composable
internal fun DalleRiaScreen(
    viewModel: DalleRiaViewModel = hiltViewModel<DalleRiaViewModel>().also { it.BindLifecycle() },
    navigator: DestinationsNavigator
) {
    // collectAsState ties recomposition to the flow, so each emitted state redraws the content.
    val state = viewModel.uiStateFlow.collectAsState().value
    // Competitions open with editing and descriptions turned on, while the teams route receives a
    // single true flag.
    DalleRiaContent(
        state = state,
        onCompetitionsClick = {
            navigator.navigate(FeedCompetitionsRoute.competitionsRoute(isEditable = true, showDescription = true))
        },
        onTeamsClick = {
            navigator.navigate(FeedTeamsScreen.teamsRoute(true))
        },
        onNotificationsClick = {},
        onBlockedUsersClick = {}
    )
}

@Composable
fun DalleRiaContent(
    state: DalleRiaUiState,
    onCompetitionsClick: () -> Unit = {},
    onTeamsClick: () -> Unit = {},
    onNotificationsClick: () -> Unit = {},
    onBlockedUsersClick: () -> Unit = {}
) {
    Column {
        PreferenceDivider()
        VerticalSpacer(height = 23)
        PreferenceRow(
            title = "My competitions",
            onClick = onCompetitionsClick,
            content = {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Draws one 24 dp rounded image per entry in categories, handing each string
                    // to Coil as the image model. An empty list leaves the trailing area blank,
                    // and three entries give three images, each followed by a spacer.
                    state.categories.forEach { category ->
                        AsyncImage(
                            model = category,
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .clip(RoundedCornerShape(7.2.dp))
                        )
                        HorizontalSpacer(width = 2)
                    }
                }
            }
        )
        PreferenceDivider()
        PreferenceRow(
            title = "My teams",
            onClick = onTeamsClick,
            content = {
                state.teamsCount?.let {
                    // A null teamsCount shows nothing, while zero is shown as "0". The number uses
                    // the same style as the row titles.
                    Text(
                        text = it.toString(),
                        style = BaseTextStyle
                            .withWeight(FontWeight.W500)
                            .withFontSize(20.sp)
                            .withColor(Color.Black)
                    )
                }
            }
        )
        PreferenceDivider()
        PreferenceRow(
            title = "Notifications",
            onClick = onNotificationsClick
        )
        PreferenceDivider()
        PreferenceRow(
            title = "Blocked Users",
            onClick = onBlockedUsersClick
        )
    }
}

@Composable
fun PreferenceDivider() {
    // A full-width spacer half a dp tall, filled with a background color, serves as the divider
    // line.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(Color(0xFF9787A5))
    )
}

@Composable
fun PreferenceRow(
    title: String,
    onClick: () -> Unit = {},
    content: (@Composable () -> Unit)? = null
) {
    // The click handler comes after the padding, so only the region inside the padding reacts to
    // taps. composed lets remember keep one interaction source for each place the modifier is
    // used.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 12.dp)
        .composed {
            // Clickable without a ripple indication
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onClick()
            }
        }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = BaseTextStyle
                .withWeight(FontWeight.W500)
                .withFontSize(20.sp)
                .withColor(Color.Black)
        )
        WeightSpacer()
        // Rows without content show only the title and the arrow. The arrow and its gap are drawn
        // whether or not content is given.
        if (content != null) {
            content()
        }
        HorizontalSpacer(width = 4)
        Icon(
            painter = painterResource(R.drawable.icon_right_arrow),
            contentDescription = null
        )
    }
}
