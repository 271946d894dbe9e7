/*
 * Draws a comment's author as one clickable row: a round 40 dp avatar that Coil loads from the
 * author's avatar model, then the bold description text, 8 dp apart and centred vertically.
 */
package comment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.user.CommentAuthor
import coil.compose.AsyncImage

/** The author's avatar and name; a click hands on the author's public id. */
@Composable
fun CommentAuthorFrame(modifier: Modifier = Modifier, author: CommentAuthor, onClick: (String) -> Unit) {
    // The click is added to the caller's modifier, so a tap anywhere on the row, image or text,
    // reports author.info.publicId.
    Row(
        modifier = modifier.clickable { onClick(author.info.publicId) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The content description is null, so accessibility services skip the image and read the
        // text beside it.
        AsyncImage(
            model = author.avatar,
            contentDescription = null,
            modifier = Modifier.size(40.dp).clip(CircleShape),
        )
        Text(text = author.description, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
