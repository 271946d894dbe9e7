package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selmenix.squad.R

/** Roboto Condensed (res/font/roboto_condensed: a condensed sans copied from the machine's fonts), as the pass screens name it. */
val RobotoCondensed: FontFamily = FontFamily(Font(R.font.roboto_condensed))
