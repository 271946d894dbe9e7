/*
 * Draws a friend's avatar card and two small count badges. FriendAvatarView puts a white surface
 * with rounded corners and slight elevation around a constraint layout that FriendAvatarCard fills
 * from the given state. DiamondsView and CardView each stack a 24dp icon above a bold, black 13sp
 * number. Both columns are bottom-aligned and centred horizontally. The sizes at the top of the
 * file are shared, so the two badges match.
 */
package friend.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppFontFamily
import androidx.compose.ui.graphics.Color

/**
 * Card badge icon size, the same 24dp as diamondIconSize.
 */
private val iconSize = 24f .dp
private val diamondIconSize = 24f .dp
/**
 * Used for the count text in both DiamondsView and CardView.
 */
private val fontSize = 13f .sp

@Composable
fun FriendAvatarView(
    modifier: Modifier = Modifier,
    state: FriendAvatarState
) {
    // The corner radius is 16dp and the elevation 1dp. The caller's modifier sets the card's size
    // and position, and the inner layout fills the whole surface.
    Surface(
        shape = RoundedCornerShape(16f.dp),
        color = Color.White,
        elevation = 1f.dp,
        modifier = modifier
    ) {
        // The card lays its parts out against each other inside one constraint layout.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) { FriendAvatarCard(state) }
    }
}

/**
 * Shows the diamonds string exactly as passed, with no number formatting, under the diamond icon.
 */
@Composable
fun DiamondsView(
    modifier: Modifier,
    diamonds: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_diamond_medium),
            contentDescription = null,
            modifier = Modifier.size(diamondIconSize)
        )
        Text(
            text = diamonds,
            style = TextStyle(
                color = Color.Black,
                fontSize = fontSize,
                fontWeight = FontWeight.W700,
                fontFamily = AppFontFamily
            )
        )
    }
}

/**
 * Only a quantity of exactly zero hides the badge; any other quantity shows the icon and the
 * number.
 */
@Composable
fun CardView(
    modifier: Modifier,
    card: FriendAvatarCardState
) {
    // Nothing is shown when there are no cards
    if (card.quantity == 0) {
        return
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rarity picks the icon. Values 2 and 3 have their own drawables, and any other value,
        // such as 0, 1 or 5, uses ic_card_one_24.
        val cardRes = when (card.rarity) {
            2 -> R.drawable.ic_card_two_24
            3 -> R.drawable.ic_card_three_24
            else -> R.drawable.ic_card_one_24
        }
        // FillWidth scales the drawable to the 24dp width, so an icon that is not square keeps its
        // aspect ratio.
        Image(
            painter = painterResource(cardRes),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            contentScale = ContentScale.FillWidth
        )
        // The quantity is shown as a plain integer, so 3 becomes "3".
        Text(
            text = "${card.quantity}",
            style = TextStyle(
                color = Color.Black,
                fontSize = fontSize,
                fontWeight = FontWeight.W700,
                fontFamily = AppFontFamily
            )
        )
    }
}
