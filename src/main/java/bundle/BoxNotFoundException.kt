package bundle

/** A bundle's box id that is not among the boxes on sale. */
class BoxNotFoundException(message: String) : Exception(message)
