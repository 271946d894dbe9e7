package app.media

/** The text, or while loading a run of length blanks, so that the skeleton keeps a text's size. */
fun loadingText(text: String, length: Int, isLoading: Boolean): String = if (isLoading) " ".repeat(length) else text
