package app.talsavo

/** Text change handler that ignores input (used for preview). */
val IgnoreTextChange: (String) -> Unit = { _ -> }
