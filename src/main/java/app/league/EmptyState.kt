/*
 * Renders a centered placeholder for an empty list: a decorative image at half the width, a 28 dp
 * gap, a grey title-styled message, then any content the caller supplies below it.
 */
package app.league

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColorsLocal
import app.theme.AppTextStyles
import com.selmenix.squad.R

@Composable
fun ShowEmptyState(modifier: Modifier = Modifier, text: String, content: @Composable () -> Unit = {}) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A null contentDescription makes accessibility services skip the image. fillMaxWidth(.5f)
        // takes half the column's width, and Fit keeps the image's aspect ratio.
        Image(painter = painterResource(R.drawable.ic_empty_list), contentDescription = null, modifier = Modifier.fillMaxWidth(.5f), contentScale = ContentScale.Fit)
        Spacer(Modifier.height(28.dp))
        Text(text = text, style = AppTextStyles.titleTextStyle.copy(color = AppColorsLocal.current.grey))
        // The default empty lambda draws nothing, so callers may pass only the text.
        content()
    }
}
