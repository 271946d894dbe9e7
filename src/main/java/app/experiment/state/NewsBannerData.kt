package app.experiment.state

import androidx.compose.ui.unit.IntSize

/**
 * A null date lets the banner through the date filter unconditionally.
 */
data class NewsBannerData(
    val date: h90.g_2?,
    val image: String,
    val link: String?,
    val size: IntSize
)
