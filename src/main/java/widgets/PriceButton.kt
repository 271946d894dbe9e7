package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.theme.LocalAppColors

/**
 * The price of a shop item on a purple button face. It takes no clicks itself: the caller's
 * modifier makes it clickable.
 */
@Composable
fun PriceButton(modifier: Modifier = Modifier, text: AnnotatedString) {
    Box(
        modifier = modifier.background(LocalAppColors.current.primaryPurple, RoundedCornerShape(12)),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, maxLines = 1)
    }
}
