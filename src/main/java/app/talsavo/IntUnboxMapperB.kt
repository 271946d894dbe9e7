package app.talsavo

/**
 * Int mapper that returns its input unchanged.
 **/
val IntUnboxMapperB: (Int) -> Int = { it }
