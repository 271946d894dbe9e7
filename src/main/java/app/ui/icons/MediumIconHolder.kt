package app.ui.icons

/** Bundle that contains a single predefined icon configuration. */
class MediumIconHolder(
    val Medium: AppIconConfig,
)
