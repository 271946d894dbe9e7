package app.media

/** The address of an image the shop shows; it reads as its address. */
data class ImageLink(val url: String) {
    override fun toString(): String = url
}
