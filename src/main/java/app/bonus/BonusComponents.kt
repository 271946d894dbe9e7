/*
 * Draws a purchasable bonus card in Compose, plus a small pill badge that shows a count.
 * showBonusCard reads image, coins, title, price, id and owned count from a BonusItem. It stacks
 * three weighted rows: artwork with a coin label, a one-line title, and a price control. The price
 * control's form depends on whether the price is a club price. showCount is used only by
 * showBonusCard, to overlay the owned count once it is positive.
 */
package app.bonus

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.ShrinkingColorText
import app.button.ButtonsTypeText
import app.button.ListButton
import app.button.PendingIndicator
import app.content.ContentItem
import app.theme.AppFontFamily
import app.ui.card.clickable
import app.ui.icons.RewardIcons
import app.ui.icons.withSize
import app.ui.modifier.roundedBackground
import app.ui.screens.MessageText
import bonusitem.ui.BonusItem
import com.selmenix.squad.R

@Composable
fun showCount( modifier: Modifier = Modifier, bonusCount: Int ) {
    // The caller's modifier sets the badge's size and background, and this Box only centers the
    // number inside it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Turning off font padding keeps the 10sp digits vertically centered in the 24dp pill
        // instead of sitting low.
        Text(
            text = bonusCount.toString(),
            style = TextStyle(
                fontSize = 10.sp,
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.SemiBold,
                color = Color(0xFF712DE5),
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            )
        )
    }
}
@Composable
fun showBonusCard(
    modifier: Modifier = Modifier,
    state: BonusItem,
    onClick: () -> Unit
){
    // The outer Box lets the count badge be drawn over the Column instead of taking a place in its
    // layout.
    Box(
        modifier,
        contentAlignment = Alignment.Center
    ) {
        // The two padding calls add up, leaving 7.5dp on each side, 12dp at the top and 6dp at the
        // bottom.
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 7.5f.dp)
                .padding(top = 12.dp, bottom = 6.dp)
        ) {
            // The weights 90, 30 and 34 share the remaining height in proportion. With 154dp left,
            // the art row gets 90dp, the title 30dp and the price row 34dp.
            Box(modifier = Modifier.fillMaxWidth().weight(90f), contentAlignment = Alignment.TopStart) {
                // FillHeight scales the art to the row's height, and its width follows the image's
                // aspect ratio.
                Image(
                    painter = painterResource(state.imageType),
                    modifier = Modifier.fillMaxHeight(),
                    contentScale = ContentScale.FillHeight,
                    contentDescription = null
                )
                // The coin label is declared after the image, so it draws on top, pinned to the
                // art row's bottom center. RoundedCornerShape(50) means 50 percent corners, which
                // gives a pill shape.
                MessageText.Message(
                    modifier = Modifier
                        .roundedBackground(
                            RoundedCornerShape(50),
                            Color(0xFFBD00FF),
                            BorderStroke(width = 1.dp, color = Color(0xFFD869FF))
                        )
                        .padding(horizontal = 7.dp, vertical = 4.dp)
                        .align(Alignment.BottomCenter),
                    content = state.coins
                )
            }
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(30f), verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is limited to one line so that a long name cannot grow past its
                // 30-weight row.
                ShrinkingColorText(
                    text = state.typeBonus,
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontFamily = AppFontFamily,
                        fontWeight = FontWeight.Bold,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    maxLines = 1
                )
            }

            // Both price branches use this one modifier, so either control fills the same
            // 34-weight slot.
            val buttonModifier = Modifier
                .fillMaxWidth()
                .weight(34f)
            val priceTotal = state.price.value
            // A club price is shown as a ListButton with the number, a space and a 16dp diamond
            // icon. Any other price uses a PendingLabel with a drawable diamond.
            if (state.price.isClub){
                val itemR =  listOf(
                    ContentItem.TextItem(priceTotal.toString()),
                    ContentItem.TextItem(" "),
                    ContentItem.AppIconItem( RewardIcons.diamondIcons.withSize(DpSize(16.dp, 16.dp)))
                )
                ListButton(
                    buttonModifier,
                    typeButton = ButtonsTypeText.text,
                    iconsLeft = itemR,
                    onClick = onClick
                )
            }else{
                // The click tag includes the item id, so id 7 gives the tag "bonus_button 7".
                PendingIndicator.PendingLabel(
                    modifier = buttonModifier.clickable(
                        tag = "bonus_button ${state.id.value}",
                        onClick = onClick
                    ),
                    text = priceTotal.toString(),
                    iconRes = R.drawable.ic_diamond_small,
                )
            }
        }
        // Owned-count badge near the top-right corner of the card
        if (state.userAccount>0) {
            // The 24dp height and 24dp minimum width make a one-digit count a circle, and wider
            // counts stretch it into a pill. A bias of 0.9 and -0.95 places it just inside the
            // right and top edges.
            showCount(
                bonusCount = state.userAccount,
                modifier = Modifier
                    .height(24.dp)
                    .widthIn(min = 24.dp)
                    .roundedBackground(RoundedCornerShape(50), Color(0xFFF2E4FF))
                    .padding(horizontal = 9.dp)
                    .align(alignment = BiasAlignment(0.9f, -0.95f)),
            )
        }
    }
}
