package app.feed.actions

/** Which arrow of a post's action column: REPLY points up, BOOST points down. */
enum class BoostLevel { REPLY, BOOST }
