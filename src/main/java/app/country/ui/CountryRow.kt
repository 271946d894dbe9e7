/*
 * Draws one tappable country row: a small rounded flag, the bold country name filling the spare
 * width, and a trailing arrow. The flag and name come from the Country's resource ids. Click
 * handling comes from CardModifiers.clickable wrapped around the caller's modifier.
 */
package app.country.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.Country
import app.ui.card.CardModifiers
import app.animation2.ShrinkingColorText
import app.theme.AppFontFamily
import app.theme.LocalAppColors

@Composable
fun CountryItem(
    modifier: Modifier = Modifier,
    country: Country,
    onClick: () -> Unit = CountryRowNoop
) {
    // The vertical padding is chained after the clickable wrapper, so it sits inside the tappable
    // area. onClick defaults to a handler that does nothing.
    val clickableModifier = CardModifiers.clickable(modifier, onClick = onClick)
    Row(
        modifier = clickableModifier.padding(vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // RoundedCornerShape(20) is a percentage of the size, so the 25dp flag gets corners of
        // about 5dp. FillBounds stretches the image to that square. A null description means
        // accessibility services read only the name.
        Image(
            modifier = Modifier.size(25.dp).clip(RoundedCornerShape(20)),
            painter = painterResource(country.flagRes),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.width(15.dp))
        // weight(1F) gives the name all width left after the flag, spacer and arrow, which keeps
        // the arrow pinned to the end. maxLines = 1 keeps each row to a single line of text.
        ShrinkingColorText(
            modifier = Modifier.weight(1F),
            text = stringResource(country.nameRes),
            style = TextStyle(
                color = LocalAppColors.current.dark,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            maxLines = 1
        )

        // Decorative only: the whole row handles the click, not this icon.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = LocalAppColors.current.warmGrey
        )
    }
}
