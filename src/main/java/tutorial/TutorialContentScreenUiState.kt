package tutorial

/**
 * Title, description and button fields hold lookup keys, not display text.
 */
data class TutorialContentScreenUiState(
    val titleKey: String,
    val descriptionKey: String,
    val imageRes: ImageResourceLocalize,
    val buttonTextKey: String,
    val buttonIsHighlighted: Boolean,
)
