/*
 * Builds the body of a reward bottom sheet from one RewardContentSource: a title and body text for
 * the Text case, then a cropped, rounded banner loaded from the source's url, then a claim button
 * whose only effect is to hide the sheet. BaseSheet supplies the ModalBottomSheetState to
 * ContentScope, and a remembered coroutine scope lets the button run the suspending hide call. The
 * layout is a fixed vertical run of spacers and items, ending with padding that clears the
 * navigation bar.
 */
package app.leaderboard.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonWithText
import app.ui.card.rememberImageLoader
import app.modal.BaseSheet
import app.theme.SelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import coil.compose.AsyncImage
import com.selmenix.squad.R
import kotlinx.coroutines.launch

/**
 * Modal sheet displaying a reward with an optional headline and body text, a banner image and a claim button.
 * @param state The source of the content to display (image or text).
 */
class RewardSheet(
    val state: RewardContentSource
) : BaseSheet() {
    /**
     * Only the top two corners are rounded, 24 dp each; the bottom corners stay square.
     */
    override val cornerShapes: RoundedCornerShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    override val backgroundColor: Color = SelmenixColors().sheetBackground

    @Composable
    override fun ColumnScope.ContentScope(sheetState: ModalBottomSheetState) {
        // The scope is tied to this composition, so a hide launched from the button is cancelled
        // if the content leaves the composition.
        val coroutineScope = rememberCoroutineScope()

        Spacer(modifier = Modifier.height(24.dp))
        // The Image case adds nothing here; both cases still reach the banner below, which reads
        // the url shared by every RewardContentSource.
        when(state) {
            is RewardContentSource.Image -> {
            }

            is RewardContentSource.Text -> {
                // Title, body, banner and button all use 16 dp horizontal padding, so they share
                // one left edge.
                Text(
                    text = state.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = SelmenixColors().white,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SelmenixFontFamily
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = state.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = SelmenixColors().white,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SelmenixFontFamily
                    )
                )
            }
        }

        Spacer(Modifier.height(8.dp))
        // Text sources use a 2.776 width-to-height ratio and image-only sources use 2, so a 360 dp
        // wide banner is about 130 dp or 180 dp tall; the flat colour placeholder fills that box
        // until the image loads.
        AsyncImage(
            model = state.url,
            contentDescription = null,
            imageLoader = rememberImageLoader(),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .aspectRatio(if (state is RewardContentSource.Text) 2.776f else 2f)
                .clip(RoundedCornerShape(16.dp)),
            placeholder = ColorPainter(Color(0xFFE7DFE5)),
            contentScale = ContentScale.Crop
        )

        Spacer(Modifier.height(16.dp))
        // Read during composition so that the final spacer grows by the navigation bar height and
        // the button stays above the system bar.
        val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // launch returns a Job, and the trailing Unit makes the lambda return Unit instead of that
        // Job.
        val onClose = {
            coroutineScope.launch {
                // hide suspends while the sheet animates closed, so it has to run inside the
                // launched coroutine rather than directly in the click.
                sheetState.hide()
            }
            Unit
        }

        ButtonWithText(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.common_reward_claim),
            onClick = onClose
        )

        // The spacer is 16 dp plus the inset, e.g. 16 + 48 = 64 dp when the navigation bar is 48
        // dp tall.
        Spacer(Modifier.height(16.dp + bottomInset))
    }
}
