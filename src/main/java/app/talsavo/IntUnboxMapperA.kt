package app.talsavo

/**
 * Int mapper that returns its input unchanged.
 **/
val IntUnboxMapperA: (Int) -> Int = { it }
