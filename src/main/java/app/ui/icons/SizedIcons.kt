package app.ui.icons

import androidx.compose.ui.unit.DpSize

/** Small / medium / big icon bundle; only the small and medium icons are kept. */
class SizedIcons(
    val Small: AppIconConfig,
    val Medium: AppIconConfig,
    Big: AppIconConfig,
) {
    /** The small icon, drawn at [size]. */
    fun withSize(size: DpSize): AppIconConfig = Small.copy(size = size)
}
