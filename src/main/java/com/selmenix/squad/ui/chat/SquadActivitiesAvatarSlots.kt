/*
 * Draws two, three, or several avatars inside whatever box the caller provides, as squares sized
 * as fractions of that box. Each layout fills its parent and places its children by alignment, so
 * the parent's size sets the size of every avatar. Entries past the last slot are ignored, and a
 * missing entry falls back to an empty string. The layout for several avatars shows only two
 * avatars plus a badge, and the caller supplies the count shown on it. The previews render each
 * layout in a 56 dp box.
 */
package com.selmenix.squad.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.ui.components.AvatarImage
import com.selmenix.squad.ui.theme.AuroraTheme
import com.selmenix.squad.ui.theme.AuroraTypography

@Composable
fun DoubleAvatars(
    avatars: List<String>
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Two 0.6-fraction squares at opposite corners overlap by 0.2 of each side. In a 56 dp
        // parent, each square is 33.6 dp and the overlap is 11.2 dp.
        AvatarImage(
            Modifier.fillMaxSize(0.6f).align(Alignment.TopStart),
            avatars.firstOrNull() ?: ""
        )
        AvatarImage(
            Modifier.fillMaxSize(0.6f).align(Alignment.BottomEnd),
            avatars.getOrNull(1) ?: ""
        )
    }
}

@Composable
fun TripleAvatars(
    avatars: List<String>
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // At 0.4 each, the top pair leaves a gap 0.2 wide between them. The third avatar is
        // centered along the bottom, so none of the squares overlap.
        AvatarImage(
            Modifier.fillMaxSize(0.4f).align(Alignment.TopStart),
            avatars.firstOrNull() ?: ""
        )
        AvatarImage(
            Modifier.fillMaxSize(0.4f).align(Alignment.TopEnd),
            avatars.getOrNull(1) ?: ""
        )
        AvatarImage(
            Modifier.fillMaxSize(0.4f).align(Alignment.BottomCenter),
            avatars.getOrNull(2) ?: ""
        )
    }
}

@Composable
fun VariousAvatars(
    avatars: List<String>,
    restCount: Int
) {
    // At 0.45 each, the top two avatars leave a 0.1 gap, and any list entries after the second are
    // not drawn.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        AvatarImage(
            Modifier.fillMaxSize(0.45f).align(Alignment.TopStart),
            avatars.firstOrNull() ?: ""
        )
        AvatarImage(
            Modifier.fillMaxSize(0.45f).align(Alignment.TopEnd),
            avatars.getOrNull(1) ?: ""
        )

        // Badge with the number of avatars that are not shown
        Box(
            modifier = Modifier
                .fillMaxSize(0.45f)
                .align(Alignment.BottomCenter)
                .background(AuroraTheme.colors.gradientEnd, shape = RoundedCornerShape(20)),
            contentAlignment = Alignment.Center
        ) {
            // restCount is printed as given, so 15 becomes "+15". It is not derived from the size
            // of the list.
            Text(
                text = "+$restCount",
                style = AuroraTypography.caption.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = 11.sp,
                    color = AuroraTheme.colors.textPrimary
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewDoubleAvatars() {
    Box(modifier = Modifier.size(56.dp)) {
        DoubleAvatars(listOf("", "", "", ""))
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTripleAvatars() {
    Box(modifier = Modifier.size(56.dp)) {
        TripleAvatars(listOf("", "", "", ""))
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewVariousAvatars() {
    Box(modifier = Modifier.size(56.dp)) {
        VariousAvatars(listOf("", "", "", ""), 15)
    }
}
