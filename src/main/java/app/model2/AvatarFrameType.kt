package app.model2

/** The common supertype of the request items (Item); it declares nothing of its own. */
internal interface AvatarFrameType
