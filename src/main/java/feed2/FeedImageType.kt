package feed2

/** The shape a feed image is shown in, from the post media's aspect ratio. */
enum class FeedImageType {
    Portrait,
    Landscape,
    Square,
    Avatar,
    Squad,
}
