package feednavigation

/** Switches to the social tab from the feed tab: the feed screen's ActionCallback. */
typealias OpenSocialFromFeed = callback.ActionCallback
