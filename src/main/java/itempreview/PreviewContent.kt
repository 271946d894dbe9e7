package itempreview

/** What an item preview shows: its image layers, or a loading placeholder while isLoading. */
data class PreviewContent(val layers: List<String>, val isLoading: Boolean)
