/*
 * Builds a modal bottom sheet that presents a reward summary: an icon, optional caller content, a
 * titled grid of reward tiles when there are rewards, and a close button. showSheet owns the sheet
 * state and a composition-bound coroutine scope. It hands SheetLayout a DismissClick, so the close
 * button animates the sheet away before calling onDismiss. Each reward in the SheetRewardsUi state
 * becomes an ItemContent tile whose painter is chosen from the reward's image source.
 */
package app.games.ui2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter as rememberRemotePainter
import app.locale.ImageSource
import app.locale.QuantityModel
import app.locale.toPainter
import app.media.surface
import app.rewards3.SheetRewardsUi
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.AppTextStyles.titleTextStyle as titleTextStyle
import ui.autosize.SpacerHeight
import app.ui.card.clickable as bounceClick
import app.ui4.formatCountShort
import app.animation2.OutlinedTextContent
import com.selmenix.social.R

/**
 * Places its parts top to bottom, centred, while the caller's modifier supplies the padding and
 * background, so this only decides order and spacing.
 */
@Composable
fun SheetLayout(
    modifier: Modifier = Modifier,
    state: SheetRewardsUi,
    content: (@Composable () -> Unit)?,
    onDismiss: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = state.icon.toPainter(),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            contentScale = ContentScale.Fit
        )
        SpacerHeight(height = 32.dp)
        // Caller content sits between the icon and the rewards, and a null value draws nothing.
        content?.invoke()
        // With an empty reward list the title, subtitle and grid are all skipped, leaving the
        // icon, any content and the close button.
        if (state.rewards.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(0.7f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = state.title,
                    style = TextStyle(
                        color = LocalAppColors.current.newBrandDark,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
                SpacerHeight(height = 8.dp)
                Text(
                    text = state.subtitle,
                    style = TextStyle(
                        color = Color(0xFF32024F),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
            SpacerHeight(height = 8.dp)
            // Six fixed columns share the width left after 16dp padding and 8dp gaps; eight
            // rewards, for example, fill a row of six and a second row of two.
            LazyVerticalGrid(
                columns = GridCells.Fixed(6),
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The aspect ratio makes each tile square on a light rounded surface, and
                // ItemContent draws the white tile inside it.
                items(state.rewards) { quantity ->
                    ItemContent(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .surface(RoundedCornerShape(25), Color(0xFFF2F3F8)),
                        quantity = quantity
                    )
                }
            }
        }
        SpacerHeight(height = 8.dp)
        // The click modifier comes before the surface, so the whole padded button responds, and
        // onDismiss here hides the sheet before reporting.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .bounceClick(onClick = onDismiss)
                .surface(RoundedCornerShape(16.dp), Color(0xFF6B28E6))
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.common_close),
                style = titleTextStyle.copy(color = Color.White)
            )
        }
    }
}

/**
 * Draws one reward tile, with the image sized to 66% of the inner box and an outlined amount label
 * near the bottom.
 */
@Composable
fun ItemContent(modifier: Modifier = Modifier, quantity: QuantityModel
) {
    // The when is used as a value, so its two branches must cover every ImageSource; resource
    // images load locally, and URL images load through Coil's async painter.
    val res = when (val image = quantity.image) {
        is ImageSource.ResourceImage -> painterResource(image.resId)
        is ImageSource.UrlImage -> rememberRemotePainter(image.url)
    }
    Box(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .padding(top = 1.dp)
                .surface(RoundedCornerShape(25), Color.White)
        ) {
            Image(
                painter = res,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(0.66f).align(Alignment.Center),
                contentScale = ContentScale.Fit
            )
            // Only positive quantities get a label, built from the letter x and the short count
            // format, so zero or a negative amount shows no count.
            val amountLabel =
                if (quantity.quantity > 0)
                    "x" + quantity.quantity.formatCountShort()
                else ""

            // A vertical bias of 0.8 sits between centre and bottom: in a 100px box a 20px label
            // lands at (100-20)*(1+0.8)/2 = 72px from the top. animateContentSize smooths size
            // changes when the amount text changes.
            OutlinedTextContent(
                Modifier.animateContentSize().align(BiasAlignment(0f, 0.8f)),
                amountLabel,
                TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontStyle = FontStyle.Italic,
                    fontFamily = AppFontFamily
                ),
                1,
                Color.White,
                2.dp
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSheet(
    state: SheetRewardsUi,
    content: (@Composable () -> Unit)? = null,
    onDismiss: () -> Unit = {},
) {
    // Skipping the partial state makes the sheet open straight to full height and makes hide go
    // directly to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The navigation bar height is read here because the sheet's own insets are zeroed below; with
    // a 24dp bar the bottom padding becomes 72dp.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // This scope is cancelled when showSheet leaves the composition, which also cancels a pending
    // hide and skips onDismiss for that click.
    val scope = rememberCoroutineScope()
    val padding = 16.dp
    val color = Color(0x80200E51)

    // Swipes and scrim taps reach onDismiss directly through onDismissRequest, while the close
    // button goes through DismissClick, and both paths end in the same callback.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = padding, topEnd = padding),
        containerColor = Color.White,
        scrimColor = color,
        // The sheet ignores insets; the navigation bar is kept clear by the bottom padding below
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {

        // The gradient is applied before the padding, so it also fills the padded area, and the
        // 16dp horizontal padding matches the top corner radius.
        SheetLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.White,
                            Color(0xFFF3EBFC)
                        )
                    )
                ).padding(
                    horizontal = padding
                ).padding(
                    top = 8.dp,
                    bottom = bottomInset + 48.dp
                ),
            state = state,
            content = content,
            onDismiss = DismissClick(scope, sheetState, onDismiss)
        )
    }
}
