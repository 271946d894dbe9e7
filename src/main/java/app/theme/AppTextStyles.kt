package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTextStyles {
    /**
     * Both styles share size 18, the app font family and every other argument. They differ only in
     * the font weight.
     */
    val titleTextStyle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.W600, fontFamily = AppFontFamilyLocal.appFontFamily)
    val bodyTextStyle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.W700, fontFamily = AppFontFamilyLocal.appFontFamily)
}
