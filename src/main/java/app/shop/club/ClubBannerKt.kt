/*
 * Draws a shop card that invites the user to join the club. The card has a stretched background, a
 * banner image, a subtitle, six perk chips (two per row, three rows) and a join button. Only the
 * coin and diamond chips show multiplier badges, and their values come from ShopClubBannerUiState.
 * ClubJoinCard calls onDisplayed when it enters composition and forwards button clicks to onJoin.
 */
package app.shop.club

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.selmenix.squad.R
import outline.StrokeText as StrokedText
import outline.StrokeTextStyle as StrokedTextStyle
import androidx.compose.material3.Text as StyledText
import app.button.ButtonsTypeText
import app.button.Corner as CornerRadii
import app.button.TextButton as StyledButton
import app.theme.AppFonts

/**
 * Renders one perk chip: a 24 dp icon square followed by a white label. The 28 dp height minus 2
 * dp padding top and bottom leaves exactly 24 dp, so the icon box fills the inner height.
 */
@Composable
fun PerkItem(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int,
    multiplier: Int? = null,
) {
    // Background comes before padding, so the rounded fill spans the full chip and the padding
    // insets only the content.
    Row(
        modifier = modifier
            .height(28.dp)
            .background(Color(0xFF28294F), RoundedCornerShape(8.dp))
            .padding(2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(modifier = Modifier.size(24.dp)) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            // A null multiplier draws no badge. Any non-null value, zero included, draws one: for
            // example, 3 renders as "x3" at the icon's bottom-end, overlapping the image in the
            // same Box.
            multiplier?.let {
                // The badge uses the label's font, in bold, plus a color and a 2 dp width passed
                // to StrokedTextStyle.
                StrokedText(
                    Modifier.align(Alignment.BottomEnd),
                    "x$it",
                    StrokedTextStyle(
                        TextStyle(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.main,
                        ),
                        Color(0xFF4E0070),
                        2.dp,
                    ),
                )
            }
        }
        Spacer(modifier = Modifier.width(4.dp))
        // StyledText is an alias of the material3 Text that ClubJoinCard calls as Text.
        StyledText(
            text = text,
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.main,
            ),
        )
    }
}


@Composable
fun ClubJoinCard(
    modifier: Modifier,
    state: ShopClubBannerUiState,
    onJoin: () -> Unit = {},
    onDisplayed: () -> Unit,
) {
    // Reports the card as shown once it enters composition.
    LaunchedEffect(Unit) {
        // With Unit as the key, recomposition never restarts the effect. It fires once per entry
        // into composition and calls the onDisplayed captured at that moment.
        onDisplayed()
    }

    // Paint comes before padding, so FillBounds stretches the background over the whole card,
    // padding included, ignoring the image's aspect ratio.
    Column(
        modifier = modifier
            .paint(
                painter = painterResource(R.drawable.bg_club_card_shop),
                contentScale = ContentScale.FillBounds,
            )
            .padding(16.dp),
    ) {
        // FillHeight fits the banner to 28 dp tall and lets its width follow the image's aspect
        // ratio.
        Image(
            painter = painterResource(R.drawable.ic_card_club_banner),
            contentDescription = null,
            modifier = Modifier.height(28.dp),
            contentScale = ContentScale.FillHeight,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.club_join_card_subtitle),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.main,
            ),
        )
        Spacer(Modifier.height(8.dp))

        // Both chips have weight 1f, so they split the width left after the 8 dp spacer equally,
        // whatever their label lengths.
        Row {
            PerkItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.club_join_card_perk_daily_deal_discount),
                icon = R.drawable.ic_club_fire,
            )

            Spacer(Modifier.width(8.dp))

            PerkItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.club_join_card_perk_pass),
                icon = R.drawable.ic_super_pass,
            )
        }
        Spacer(Modifier.height(4.dp))
        Row {
            // Only this chip and the diamonds chip pass a multiplier, so both always show a badge.
            PerkItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.club_join_card_perk_coins),
                icon = R.drawable.ic_coin_small,
                multiplier = state.coinsMultiplier,
            )

            Spacer(Modifier.width(8.dp))

            PerkItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.club_join_card_perk_appearance),
                icon = R.drawable.ic_club_avatar_appearence,
            )
        }
        Spacer(Modifier.height(4.dp))
        Row {
            PerkItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.club_join_card_perk_diamonds),
                icon = R.drawable.ic_diamond_small,
                multiplier = state.diamondsMultiplier,
            )

            Spacer(Modifier.width(8.dp))

            PerkItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.club_join_card_perk_more),
                icon = R.drawable.ic_club_gift,
            )
        }
        Spacer(Modifier.height(8.dp))

        // Gives the text button type an 8 dp radius on all four corners, at a fixed 56 dp height.
        StyledButton(
            modifier = Modifier.height(56.dp),
            type = ButtonsTypeText.text.withCorner(CornerRadii(8.dp, 8.dp, 8.dp, 8.dp)),
            text = stringResource(R.string.club_join_card_button_title),
            onClick = onJoin,
        )
        Spacer(Modifier.height(16.dp))
    }
}
