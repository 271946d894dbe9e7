/*
 * Draws a settings page header as one full-width row: a tappable back arrow, a fixed 12dp gap,
 * then the bold 24sp title in the theme's primary text colour. The caller's modifier is applied
 * first and fillMaxWidth is added after it.
 */
package app.settings.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import com.selmenix.squad.R

/** A settings page's title row: the back arrow (calls [onBackClick]) and the page [title]. */
@Composable
fun SettingsTitle(modifier: Modifier = Modifier, title: String, onBackClick: () -> Unit) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // size comes before clickable, so the tap area is exactly the 24dp arrow.
        Image(
            painter = painterResource(R.drawable.arrow_back),
            contentDescription = null,
            modifier = Modifier.size(24.dp).clickable(onClick = onBackClick)
        )
        Spacer(Modifier.width(12.dp))
        // The colour is read from LocalAppColors during composition, so the title follows whatever
        // palette the enclosing theme provides.
        Text(text = title, color = LocalAppColors.current.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
    }
}
