/*
 * Draws overlapping clusters of group-member avatars inside a Box that fills its parent, sizing
 * each RemoteAvatar as a fraction of that Box and pinning it to a corner or edge. The variant used
 * sets the number of slots: two avatars, three avatars, or two avatars plus a count tile. A
 * missing list entry becomes an empty URL rather than a skipped slot, so the layout always keeps
 * its full shape. Colours come from AppColorsLocal, read during composition.
 */
package app.chat.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.avatar4.RemoteAvatar
import app.theme.AppColorsLocal
import app.theme.AppFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import androidx.compose.material3.Text

@Composable
fun showTwoAvatars(avatars: List<String>) {
    // Each avatar takes 60% of both dimensions, so two of them on the diagonal overlap by 0.6 +
    // 0.6 − 1.0 = 20% of the width and height.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        RemoteAvatar(
            modifier = Modifier
                .fillMaxSize(0.6f)
                .align(Alignment.TopStart),
            url = avatars.getOrNull(0) ?: "",
        )

        RemoteAvatar(
            modifier = Modifier
                .fillMaxSize(0.6f)
                .align(Alignment.BottomEnd),
            url = avatars.getOrNull(1) ?: "",
        )
    }
}

@Composable
fun showThreeAvatars(avatars: List<String>) {
    // Three 40% slots do not overlap. The top pair leaves a gap of 1.0 − 0.8 = 20% between them,
    // and the bottom-centre slot leaves the same 20% gap vertically.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        RemoteAvatar(
            modifier = Modifier
                .fillMaxSize(0.4f)
                .align(Alignment.TopStart),
            url = avatars.getOrNull(0) ?: "",
        )
        RemoteAvatar(
            modifier = Modifier
                .fillMaxSize(0.4f)
                .align(Alignment.TopEnd),
            url = avatars.getOrNull(1) ?: "",
        )
        RemoteAvatar(
            modifier = Modifier
                .fillMaxSize(0.4f)
                .align(Alignment.BottomCenter),
            url = avatars.getOrNull(2) ?: "",
        )
    }
}

@Composable
fun showAvatarsWithCount(avatars: List<String>, membersCount: Int) {
    // The count is shown exactly as passed, with nothing subtracted for the two visible avatars,
    // so membersCount 7 renders "+7".
    val additionalMembers = membersCount
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // At 45%, the top pair leaves a 10% horizontal gap, and the bottom tile clears them by 10%
        // vertically.
        RemoteAvatar(
            modifier = Modifier
                .fillMaxSize(0.45f)
                .align(Alignment.TopStart),
            url = avatars.getOrNull(0) ?: "",
        )
        RemoteAvatar(
            modifier = Modifier
                .fillMaxSize(0.45f)
                .align(Alignment.TopEnd),
            url = avatars.getOrNull(1) ?: "",
        )
        // The count tile takes the third slot's size and position, so it lines up like an avatar.
        Box(
            modifier = Modifier
                .fillMaxSize(0.45f)
                .align(Alignment.BottomCenter)
                .background(
                    color = AppColorsLocal.current.warmGreyLight,
                    shape = RoundedCornerShape(20)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Concatenating the Int onto "+" formats it with its default toString, so a negative
            // count would render as "+-3".
            Text(
                text = "+".plus(additionalMembers),
                style = fromFamilyWeight(
                    AppFontFamily,
                    FontWeight.Bold
                ).withFontSize(
                    fontSize = 11.sp
                ).withColor(AppColorsLocal.current.newBrandDark)
            )
        }
    }
}
