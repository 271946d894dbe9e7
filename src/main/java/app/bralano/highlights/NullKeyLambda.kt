package app.bralano.highlights

import app.highlights.HighlightIconUi

/**
 * Content type lambda that yields null for every item.
 */
val NullKeyLambda: (HighlightIconUi) -> Any? = { null }
