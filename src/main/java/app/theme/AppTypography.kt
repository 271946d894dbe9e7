package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The named text styles of the screens, all in the app font. */
object AppTypography {
    val base: TextStyle = BaseTextStyle
    val body: TextStyle = fromFamilyWeight(AppFontFamily, FontWeight.Normal).withFontSize(14.sp)
    @get:JvmName("getBodyStyleUpper")
    val Body: TextStyle = body
    val bodyStyle: TextStyle = body
    val simpleNormalTextStyle: TextStyle = body
    val titleTextStyle: TextStyle = fromFamilyWeight(AppFontFamily, FontWeight.SemiBold).withFontSize(18.sp)
    val dealZoneTitleBoldTextStyle: TextStyle = fromFamilyWeight(AppFontFamily, FontWeight.Bold).withFontSize(20.sp)
    val buttonTextStyle: TextStyle = fromFamilyWeight(AppFontFamily, FontWeight.SemiBold).withFontSize(16.sp)
    /** A list row's name, as the challenge member rows call it. */
    val CareerSectionHeaderV2: TextStyle = fromFamilyWeight(AppFontFamily, FontWeight.SemiBold).withFontSize(16.sp)
    /** The small bold label of a tag (12sp). */
    val XSmallBold: TextStyle = fromFamilyWeight(AppFontFamily, FontWeight.Bold).withFontSize(12.sp)
}
