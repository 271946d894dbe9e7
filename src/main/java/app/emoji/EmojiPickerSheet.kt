/*
 * Shows the platform emoji picker view inside a rounded sheet that takes three quarters of the
 * available height, and forwards each picked emoji's string to the caller.
 */
package app.emoji

import android.content.Context
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.emoji2.emojipicker.EmojiPickerView

@Composable
internal fun EmojiPickerSheet(
    onEmojiChanged: (String) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.75f)
            .clip(RoundedCornerShape(16.dp))
    ) {
        // The listener reads this holder at the moment of each pick, so a new callback passed on
        // recomposition is used without rebuilding the view.
        val currentOnEmojiChanged = rememberUpdatedState(onEmojiChanged)
        val inflate = remember(onEmojiChanged) {
            { context: Context ->
                EmojiPickerView(context).apply {
                    // Each pick hands over only the emoji text, not the picked item itself.
                    setOnEmojiPickedListener { emoji ->
                        currentOnEmojiChanged.value(emoji.emoji)
                    }
                }
            }
        }
        // The view is created by inflate and sits 16dp inside the sheet's clipped corners.
        AndroidView(
            factory = inflate,
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        )
    }
}
