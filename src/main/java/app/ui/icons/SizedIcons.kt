package app.ui.icons

/** Small / medium / big icon bundle; only the small and medium icons are kept. */
class SizedIcons(
    val Small: AppIconConfig,
    val Medium: AppIconConfig,
    Big: AppIconConfig,
)
