/*
 * Composables that build a fixed-size screenshot preview and the layout drawn into it.
 * controllerView embeds a ScreenshotPreviewView sized to 1080 by 1920 pixels, converted to dp, and
 * hands that view to the controller. rememberController clears that reference on dispose, so
 * capture stops reaching a detached view. screenshotContent layers a background, a title, stacked
 * asset drawables and the user-info section inside one Box.
 */
package app.presentation

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.selmenix.squad.R
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import selmenix.presentation.userinfo.UserInfosSection

@Composable
fun controllerView(
    controller: PresentationController
) {
    val screenSizeInf = screenSize.value
    val density = LocalDensity.current
    // Converting pixels to dp keeps the view at 1080x1920 physical pixels on any density. For
    // example, at density 2.75 it is about 392.7 by 698.2 dp.
    val viewSize = with(density) {
        screenSizeInf.toDpSize()
    }
    // The factory runs once, when the view is created, so the controller receives this instance
    // and it is not reassigned on recomposition.
    AndroidView({ context ->
        ScreenshotPreviewView(context).also {
            controller.view = it
        }
    },
        modifier = Modifier.size(viewSize)
    )
}

@Composable
fun screenshotContent(
    modifier: Modifier,
    state: BranodorPresentationScreenshotState,
) {
    val colors = LocalAppColors.current
    val titleTextStyle = TextStyle(
        fontSize = 24.sp,
        fontFamily = AppFontFamily, fontWeight = FontWeight.Bold
    )
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // FillBounds stretches the background to the whole box without keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.bg_avatar_presentation),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Text(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 12.dp),
            text = state.name,
            style = titleTextStyle,
            color = colors.white
        )

        // Vertical bias -0.56 places the asset area above centre. The top offset is (1+b)/2 of the
        // free space, which is 0.22 times the remaining 45% of height, so the area sits about 9.9%
        // of the box height down.
        renderAssets(
            modifier = Modifier
                .align(BiasAlignment(0f, -0.56f))
                .fillMaxWidth()
                .fillMaxHeight(0.55f),
            assets = state.assets
        )
        // Bias 0.85 puts the section near the bottom, and the offset then lifts it a further 28
        // dp. Its width is 90% of the box.
        UserInfosSection(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .height(128.dp)
                .align(BiasAlignment(0f, 0.85f))
                .offset(y = (-28).dp),
            state = state.userInfosState
        )
    }
}

@Composable
fun renderAssets(
    modifier: Modifier = Modifier,
    assets: List<Drawable>
) {
    // Drawables are stacked on top of each other in list order
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        assets.forEach {
            Image(
                painter = rememberDrawablePainter(it),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

@Composable
fun rememberController(): PresentationController {
    // remember keeps one controller for as long as this call stays in the composition.
    val controller = remember { PresentationController() }

    // Keyed on Unit, the effect starts once, and onDispose drops the view reference when this call
    // leaves the composition.
    DisposableEffect(Unit) {
        onDispose {
            controller.view = null
        }
    }

    return controller
}

// Size of the rendered screenshot in pixels
private val screenSize = lazy {
    Size(
        1080f,
        1920f
    )
}
