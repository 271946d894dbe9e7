/*
 * Display-ready banner with an optional day, image, optional link and pixel size.
 */
package app.experiment.state

import androidx.compose.ui.unit.IntSize
import org.threeten.bp.LocalDate

data class NewsBannerData(
    val date: LocalDate?,
    val image: String,
    val link: String?,
    val size: IntSize
)
