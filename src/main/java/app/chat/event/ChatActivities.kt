/*
 * Draws the end-of-week chat entry: a gradient banner with a cropped image and an HTML-styled
 * title, followed by the user's profile stats. ChatActivities stacks the banner, an 8-unit spacer
 * and profileStats in a top-aligned column, passing state.userState and onClick straight through.
 * EndOfWeekBanner reads its gradient colors through StateHolderProvider at composition time.
 */
package app.chat.event

import android.text.Spanned
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.chat.state.ChatEvent
import app.theme.BaseTextStyle
import app.theme.StateHolderProvider
import app.theme.withColor
import app.theme.withFontFamily
import app.theme.withSize
import app.theme.withWeight
import com.selmenix.squad.R
import app.ui.spanned.toAnnotatedString
import ui.autosize.SpacerWidth
import ui.autosize.SpacerHeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * onClick is only forwarded to profileStats, and by default it does nothing.
 */
@Composable
fun ChatActivities(
    modifier: Modifier = Modifier, state: ChatEvent.EndOfWeek, onClick: (String) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EndOfWeekBanner()
        SpacerHeight(8f)
        // Only the stats get the 8.dp horizontal padding, so the banner above stays edge to edge.
        profileStats(
            modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth(), state.userState, onClick
        )
    }
}

@Composable
fun EndOfWeekBanner() {
    val colors = StateHolderProvider.stateHolder.current
    // Box draws its children in order, so the gradient background comes first, then the image over
    // it, then the centered title on top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .background(Brush.radialGradient(colors = colors.purpleGradient, radius = 250f)),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize fits the image to the 46.dp box without changing the box's own size, and
        // Crop trims whatever overflows.
        Image(
            painter = painterResource(id = R.drawable.ic_banner_end_of_week),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        // The header title is stored as HTML markup
        val spanned: Spanned = HtmlCompat.fromHtml(
            stringResource(id = R.string.squad_chat_activities_end_of_week_header_title), 0
        )
        // Converting the Spanned to an AnnotatedString keeps the HTML styling, and the base style
        // supplies the weight, size and white color.
        Text(
            text = spanned.toAnnotatedString(),
            style = BaseTextStyle.withWeight(FontWeight.Normal).withFontFamily().withSize(28.sp).withColor(Color.White)
        )
    }
}
