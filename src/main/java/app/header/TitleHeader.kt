/*
 * Shows a horizontally centered title in the brand font, with an optional smaller subtitle beneath
 * it in the same dark colour.
 */
package app.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppFontFamily as BrandFontFamily

@Composable
fun showTitle(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null
) {
    // Centering happens at two levels: the column centers each child horizontally, and
    // TextAlign.Center centers the lines inside a text that wraps.
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
    Text(
        text = title,
        style = TextStyle(color = Color(0xFF2D2338), fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = BrandFontFamily, textAlign = TextAlign.Center)
    )
        // A null or empty subtitle adds neither the text nor the 8 dp spacer, so the column then
        // holds only the title.
        subtitle?.let {
            if (it.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = it,
                    style = TextStyle(color = Color(0xFF2D2338), fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = BrandFontFamily, textAlign = TextAlign.Center)
                )
            }
        }
    }
}
