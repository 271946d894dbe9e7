package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.selmenix.squad.R

/** The colours of content over a screen's background: [contrast] for text and icons, [accent] for the selected element. */
class ContentColors(val contrast: Color, val accent: Color)

/** The content colours of the app theme, from the colour resources contrast and accent. */
@Composable
fun contentColors(): ContentColors = ContentColors(colorResource(R.color.contrast), colorResource(R.color.accent))
