/*
 * Draws the avatar for one invitation item by branching on the kind of its image. A cached URL is
 * loaded with Coil's AsyncImage, an uncached URL is handed to PlaceholderAvatar, and initials are
 * drawn as white text centred on a coloured rounded box. Each branch fills whatever size its
 * caller gives it.
 */
package an

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.invitation.model.DranoVioInvitationItemUi
import app.invitation.model.ProfileImage
import app.theme.AppFontFamily as SelmenixFontFamilyLocal
import coil.compose.AsyncImage
import app.avatar4.PlaceholderAvatar
import app.ui.modifier.shapedBackground

class ContentItemRenderer(
    private val item: DranoVioInvitationItemUi,
) {
    @Composable
    operator fun invoke() {
        when (val profileImage = item.image) {
            is ProfileImage.CachedUrlImage -> {
                // RoundedCornerShape(12) with an Int is a percentage of the shorter side, so a
                // 40dp square gets corners of 4.8dp. ContentScale.Fit keeps the image's aspect
                // ratio inside that area.
                AsyncImage(
                    model = profileImage.url,
                    contentScale = ContentScale.Fit,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(12)),
                )
            }

            is ProfileImage.UrlImage -> {
                // Uncached URLs go to PlaceholderAvatar rather than being loaded here.
                PlaceholderAvatar(
                    Modifier.fillMaxSize(),
                    profileImage.url,
                )
            }

            is ProfileImage.InitialsImage -> {
                // Uses the same 12 percent corner shape as the cached-image branch, so initials
                // and photo avatars share one outline.
                Box(
                    Modifier
                        .fillMaxSize()
                        .shapedBackground(RoundedCornerShape(12), Color(0xFF9498A3)),
                    contentAlignment = Alignment.Center,
                ) {
                    // nameInitials is shown exactly as stored, with a fixed 18sp size whatever the
                    // box size.
                    Text(
                        text = profileImage.nameInitials,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = SelmenixFontFamilyLocal,
                        ),
                    )
                }
            }
            // An item with no image draws nothing and leaves its space empty.
            null ->  {}
        }
    }
}
