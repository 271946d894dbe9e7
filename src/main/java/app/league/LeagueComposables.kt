/*
 * Builds the league screen's empty-state content from ShowEmptyState, plus a purple outlined "Add
 * friends" button that is reused as extra content. The two nested objects declare an invoke
 * operator, so callers can write EmptyRankingsContent() or AddFriendsHintContent() like plain
 * composable functions. Both fill the screen with white and centre the empty state at 60% width.
 */
package app.league

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import app.animation2.ShrinkingColorText
import androidx.compose.ui.graphics.Color
import app.media.surface
import app.theme.LocalAppColors
import app.theme.AppTextStyles
import androidx.compose.foundation.shape.RoundedCornerShape

object LeagueComposables {

    /**
     * Draws nothing, so it can fill a composable slot where no content is wanted.
     */
    val placeholderContent: @Composable () -> Unit = {
    }

    /**
     * Transparent fill, a 1 dp brandPurple border and 16 dp rounded corners; the label uses the
     * same purple, so the border and the text match.
     */
    val addFriendsButtonContent: @Composable () -> Unit = {
        val shape = RoundedCornerShape(16.dp)
        val containerColor = Color.Transparent
        val border = BorderStroke(1.dp, LocalAppColors.current.brandPurple)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Leaves 16 dp of space above the button inside whatever slot it is placed in.
            Spacer(modifier = Modifier.height(16f.dp))
            Box(
                modifier = Modifier.surface(shape = shape, color = containerColor, border = border)
                    .padding(horizontal = 24.dp, vertical = 15.dp),
                contentAlignment = Alignment.Center
            ) {
                ShrinkingColorText(
                    text = "Add friends",
                    style = AppTextStyles.titleTextStyle.copy(color = LocalAppColors.current.brandPurple),
                )
            }
        }
    }

    object EmptyRankingsContent {
        @Composable
        operator fun invoke() {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                ShowEmptyState(
                    modifier = Modifier.fillMaxWidth(0.6f),
                    text = "Come back soon to check the rankings of this League!"
                )
            }
        }
    }

    object AddFriendsHintContent {
        @Composable
        operator fun invoke() {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                // Passes addFriendsButtonContent to ShowEmptyState as its content, unlike
                // EmptyRankingsContent, which passes none.
                ShowEmptyState(
                    modifier = Modifier.fillMaxWidth(0.6f),
                    text = "Add friends to enjoy Zentrio even more",
                    content = addFriendsButtonContent
                )
            }
        }
    }
}
