package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import com.selmenix.squad.R

/**
 * ABC Gravity Font Family
 *
 * One family per width, each with an upright and an italic face
 */
object AbcGravityFonts {
    /**
     * Each family pairs one width's upright file with its italic file, in that order.
     */
    val compressed =
        FontFamily(
            Font(R.font.abcgravity_compressed),
            Font(R.font.abcgravity_compresseditalic, style = FontStyle.Italic),
        )
    /**
     * The private widths cannot be used outside this object; only compressed, condensed,
     * semiCondensed, expanded and normal are exposed.
     */
    private val xcompressed =
        FontFamily(
            Font(R.font.abcgravity_xcompressed),
            Font(R.font.abcgravity_xcompresseditalic, style = FontStyle.Italic),
        )
    private val extracondensed =
        FontFamily(
            Font(R.font.abcgravity_extracondensed),
            Font(R.font.abcgravity_extracondenseditalic, style = FontStyle.Italic),
        )
    val condensed =
        FontFamily(
            Font(R.font.abcgravity_condensed),
            Font(R.font.abcgravity_condenseditalic, style = FontStyle.Italic),
        )
    val semiCondensed =
        FontFamily(
            Font(R.font.abcgravity_semicondensed),
            Font(R.font.abcgravity_semicondenseditalic, style = FontStyle.Italic),
        )
    val expanded =
        FontFamily(
            Font(R.font.abcgravity_expanded),
            Font(R.font.abcgravity_expandeditalic, style = FontStyle.Italic),
        )
    private val extended =
        FontFamily(
            Font(R.font.abcgravity_extended),
            Font(R.font.abcgravity_extendeditalic, style = FontStyle.Italic),
        )
    val normal =
        FontFamily(
            Font(R.font.abcgravity_normal),
            Font(R.font.abcgravity_normalitalic, style = FontStyle.Italic),
        )
    private val wide =
        FontFamily(
            Font(R.font.abcgravity_wide),
            Font(R.font.abcgravity_wideitalic, style = FontStyle.Italic),
        )
}
