package app.graphql2

/** The ThumbnailAssetCamera fragment (position, crop, scale) as the shop adapters name it. */
typealias CameraThumbnail = ThumbnailAssetCamera
