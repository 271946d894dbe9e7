/*
 * Builds a friends-ranking header whose title row fades out while a collapsible search field is
 * open. SearchField owns its own expanded flag, reports it upward through onActiveChange and
 * focuses the text field once expanded. FriendsRankingSection copies that flag and the typed text
 * into its own state. It writes a SearchIntent into the InviteStateFlows holder whenever either
 * changes. rememberInviteStateFlows keeps one holder per call site across recompositions.
 */
package invite

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.search.ClearableTextField
import app.modifiers.clickableIf as noRippleClickable
import app.theme.AppFontFamily
import app.theme.LocalAppColors

/**
 * A search icon at the end of the row that, when tapped, cross-fades over 500 ms into a
 * ClearableTextField. Clearing the field collapses it back to the icon. The query argument is
 * shown as the field's placeholder text.
 */
@Composable
fun SearchField(
    modifier: Modifier,
    query: String? = null,
    isActive: Boolean = false,
    onActiveChange: (Boolean) -> Unit = {},
    onQueryChange: (String) -> Unit = {}
) {
    // Starts collapsed and is the only value that switches between the icon and the field.
    var expanded by remember { mutableStateOf(false) }

    val focusRequester = remember { FocusRequester() }

    // Keyed on expanded, so it runs on first composition, reporting false, and again after every
    // toggle. Focus is requested only when opening.
    LaunchedEffect(expanded) {
        onActiveChange(expanded)
        if (expanded) focusRequester.requestFocus()
    }

    Row(
        modifier = modifier
    ) {
        // Takes all free width so the icon or field is pushed to the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        AnimatedContent(
            targetState = expanded,
            modifier = Modifier,
            transitionSpec = { fadeIn(tween(500)) togetherWith fadeOut(tween(500)) }
        ) { isExpanded ->
            if (isExpanded) {
                ClearableTextField(
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = query,
                    focusRequester = focusRequester,
                    onValueChange = onQueryChange,
                    onClear = { expanded = false }
                )
            }
            else {
                Box(modifier = Modifier.Companion.fillMaxHeight().padding(start = 16.dp)) {
                    // Tapping sets expanded, and the effect above then notifies the parent and
                    // focuses the field.
                    Icon(
                        painter = painterResource(R.drawable.baseline_search_24),
                        contentDescription = null,
                        modifier = Modifier.Companion.size(28.dp).align(Alignment.Center).offset(y = (-2).dp)
                            .noRippleClickable({ expanded = true }, true),
                        tint = Color(0xFF200E51) // Dark purple
                    )
                }
            }
        }
    }
}

@Composable
fun FriendsRankingSection(
    modifier: Modifier = Modifier,
    userManager: InviteStateFlows = rememberInviteStateFlows(),
    onToggle: () -> Unit = {},
    isSelected: Boolean = false,
) {
    Box(modifier = modifier) {
        // Mirrors SearchField's flag through onActiveChange, so it changes one effect run after
        // SearchField's own state.
        var expanded by remember { mutableStateOf(false) }
        var query by remember { mutableStateOf("") }

        // For example, opening search sets the target to 0f, and alpha animates from 1 to 0 over
        // 300 ms. Closing animates it back to 1.
        val targetAlpha = if (expanded) 0f else 1f
        val alpha by animateFloatAsState(targetAlpha, tween(300))

        // Publish the current search to the state holder whenever it opens, closes or the query changes
        LaunchedEffect(expanded, query) {
            // Each keystroke restarts the effect, so typing "ab" writes SearchQuery("a") and then
            // SearchQuery("ab"). On first composition, and on every close, ClearSearch is written
            // instead.
            if (expanded) {
                userManager.state.value = SearchIntent.SearchQuery(query)
            } else {
                userManager.state.value = SearchIntent.ClearSearch
            }
        }

        // The alpha is applied in the graphics layer, so fading only changes drawing and leaves
        // the row's size and position unchanged.
        Row(
            modifier = Modifier.fillMaxHeight().align(Alignment.CenterStart).graphicsLayer { this.alpha = alpha },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // clip comes before clickable, so the click ripple is drawn inside the rounded shape.
            Icon(
                painter = painterResource(R.drawable.outline_diversity_3_24),
                contentDescription = null,
                modifier = Modifier.height(20.dp).clip(RoundedCornerShape(8.dp)).clickable(onClick = onToggle),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The negative offset moves the title up 4 dp when drawn without affecting the row's
            // measured layout.
            Text(
                text = stringResource(R.string.ranking_friends),
                modifier = Modifier.offset(y = (-4).dp),
                style = TextStyle(
                    color = LocalAppColors.current.dark,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily
                )
            )
        }

        // Composed after the Row, so it is placed on top of it in the Box. Its open state and text
        // flow back into expanded and query here.
        SearchField(
            modifier = Modifier.fillMaxSize().padding(top = 4.dp, bottom = 8.dp),
            query = stringResource(R.string.friends_search_placeholder),
            isActive = isSelected,
            onActiveChange = { expanded = it },
            onQueryChange = { query = it }
        )
    }
}

/**
 * The same holder is returned on every recomposition at this call site, and a new one is made only
 * when the caller re-enters composition.
 */
@Composable
fun rememberInviteStateFlows(): InviteStateFlows {
    return remember { InviteStateFlows() }
}
