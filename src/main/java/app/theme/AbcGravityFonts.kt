package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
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
            Font(R.font.abcgravity_compresseditalic),
        )
    /**
     * The private widths cannot be used outside this object; only compressed, condensed,
     * semiCondensed, expanded and normal are exposed.
     */
    private val xcompressed =
        FontFamily(
            Font(R.font.abcgravity_xcompressed),
            Font(R.font.abcgravity_xcompresseditalic),
        )
    private val extracondensed =
        FontFamily(
            Font(R.font.abcgravity_extracondensed),
            Font(R.font.abcgravity_extracondenseditalic),
        )
    val condensed =
        FontFamily(
            Font(R.font.abcgravity_condensed),
            Font(R.font.abcgravity_condenseditalic),
        )
    val semiCondensed =
        FontFamily(
            Font(R.font.abcgravity_semicondensed),
            Font(R.font.abcgravity_semicondenseditalic),
        )
    val expanded =
        FontFamily(
            Font(R.font.abcgravity_expanded),
            Font(R.font.abcgravity_expandeditalic),
        )
    private val extended =
        FontFamily(
            Font(R.font.abcgravity_extended),
            Font(R.font.abcgravity_extendeditalic),
        )
    val normal =
        FontFamily(
            Font(R.font.abcgravity_normal),
            Font(R.font.abcgravity_normalitalic),
        )
    private val wide =
        FontFamily(
            Font(R.font.abcgravity_wide),
            Font(R.font.abcgravity_wideitalic),
        )
}
