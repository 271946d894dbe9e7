/*
 * Draws a card with a 1 dp rounded border: a row with an address-book icon and a title, and below
 * it a rounded tinted box with call-to-action text. Only that box is clickable, and it calls
 * onClick; the card and the row take no touches. Colors are given as packed ARGB Long values, and
 * both texts use AppFontFamily.
 */
package app.privacy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.theme.AppFontFamily
import androidx.compose.ui.text.font.FontWeight

@Composable
fun PhoneEntryButton(modifier: Modifier, onClick: () -> Unit) {
    // The border is applied before padding, so it is drawn at the outer edge and the 16 dp padding
    // sits inside it.
    Column(
        modifier = modifier.border(1.dp,
            Color(4293585642), RoundedCornerShape(16.dp)).padding(16.dp),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Message Area
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // A null contentDescription means accessibility services skip the icon as decorative.
            Image(
                painter = painterResource(R.drawable.adress_book),
                contentDescription = null,
                modifier = Modifier.size(40.dp),


                )
            // Fixed 16 dp gap between the icon and the title.
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.otp_enterPhone_button_title),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = AppFontFamily
                )
            )


        }

        // Gap between the row and the button. In the Box below, clip comes before background and
        // clickable, so the fill and the touch ripple both follow the 8 dp corners. The Box sets
        // no width, so it wraps the text.
        Spacer(modifier = Modifier.height(16.dp))

        // CTA




            Box(
                modifier = Modifier
                    .height(32.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(4294175740))
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.TopStart
            ) {
                // Centered with align, overriding the box's TopStart alignment. Because the box
                // wraps its width, this mainly centers the text vertically within the fixed 32 dp
                // height.
                Text(
                    text = stringResource(R.string.otp_enterPhone_button_cta),
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyle(
                        color = Color(4285212902),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = AppFontFamily
                    )
                )
            }

    }


}
