/*
 * Draws a clickable daily-diamonds banner in Compose from a ZalnoNiaUiState. ZalnoNiaScreen gets
 * the view model, collects its UI state flow and passes the latest value down. ZalnoNiaBanner lays
 * out decorative images, a claim label, the multiplier text and one item per day in a
 * ConstraintLayout. Tapping anywhere on the banner calls the back callback.
 */
package app.zalnonia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation2.OutlinedTextContent
import app.theme.AbcGravityFonts
import app.ui.card.clickable
import com.evrobex.selmenix.shop.ui.zalnoNia.ZalnoNiaViewModel
import com.selmenix.squad.R

/**
 * Reads the current state and renders it, so each new state emission recomposes the banner.
 */
@Composable
fun ZalnoNiaScreen(
    modifier: Modifier = Modifier,
    model: ZalnoNiaViewModel = viewModel(
        ZalnoNiaViewModel::class.java,
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    ).also { it.BindLifecycle() },
    onBack: () -> Unit = {}
) {
    val state = model.uiStateFlow.collectAsState().value
    ZalnoNiaBanner(
        modifier = modifier,
        state = state,
        onClick = onBack
    )
}

@Composable
fun ZalnoNiaBanner(
    modifier: Modifier = Modifier,
    state: ZalnoNiaUiState,
    onClick: () -> Unit = {}
) {
    // The Int overload sets each corner radius to 27 percent of the shorter side.
    val shape = RoundedCornerShape(27)
    // Clip and background share one shape, so the gradient and any child drawing stop at the same
    // rounded corners.
    ConstraintLayout(
        modifier = modifier.clickable("daily_diamonds", onClick = onClick)
            .clip(shape)
            .background(
                brush = Brush.verticalGradient(listOf(Color(0xFF381B58), Color(0xFF200D3C))),
                shape = shape
            )
    ) {
        // There are six references, one for each child that is constrained below.
        val (diamond, diamondIcon, items, multiplier, claim, dash) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.daily_diamonds_big_diams_background),
            contentDescription = null,
            modifier = Modifier.constrainAs(diamond) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                width = Dimension.wrapContent
                height = Dimension.fillToConstraints
            },
            contentScale = ContentScale.FillHeight
        )

        // Same constraints as the background image, but declared later so it draws on top. The -15
        // degree rotation affects drawing only, not the constrained bounds.
        Image(
            painter = painterResource(id = R.drawable.ic_diamond_big),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(diamondIcon) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    width = Dimension.wrapContent
                    height = Dimension.fillToConstraints
                }
                .rotate(-15f),
            contentScale = ContentScale.FillHeight
        )

        // This is an invisible 1dp marker whose end sits 15dp before the background image's end.
        // It exists only to give the days row a start anchor.
        Spacer(
            modifier = Modifier.constrainAs(dash) {
                end.linkTo(diamond.end, margin = 15.dp)
                width = Dimension.value(1.dp)
            }
        )

        OutlinedTextContent(
            text = stringResource(R.string.matchs_banner_diamonds_claim),
            modifier = Modifier.constrainAs(claim) {
                top.linkTo(parent.top, margin = 10.dp)
                start.linkTo(parent.start, margin = 14.dp)
            },
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontStyle = FontStyle.Italic,
                fontFamily = AbcGravityFonts.normal
            ),
            outlinedWidth = 4f.dp,
            maxLines = 1,
            outlinedColor = Color(0xFF200E51)
        )

        // Shows the state's multiplier text, bottom-anchored 4dp above the banner edge and ending
        // 58dp before the background image's end.
        OutlinedTextContent(
            text = state.maxMultiplier,
            modifier = Modifier.constrainAs(multiplier) {
                bottom.linkTo(parent.bottom, margin = 4.dp)
                end.linkTo(diamond.end, margin = 58.dp)
            },
            style = TextStyle(
                color = Color.White,
                fontSize = 31.sp,
                fontStyle = FontStyle.Italic,
                fontFamily = AbcGravityFonts.normal
            ),
            outlinedWidth = 6f.dp,
            maxLines = 1,
            outlinedColor = Color(0xFF200E51)
        )

        // The row spans from the marker's start to 16dp before the banner's end, and fills the
        // full height.
        Row(
            modifier = Modifier.constrainAs(items) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(dash.start)
                end.linkTo(parent.end, margin = 16.dp)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each day gets an equal width share, and its height comes from aspectRatio (width /
            // height). For example, a 45dp-wide slot is about 100dp tall. An empty list leaves the
            // row blank.
            state.days.forEach { day ->
                DayDiamondsItem(
                    modifier = Modifier.weight(1f).aspectRatio(0.449f),
                    state = day
                )
            }
        }
    }
}
