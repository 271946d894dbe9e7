package app.feed.actions

/** Size of a post's action row: Big gives 24dp icons, Small 16dp. */
enum class ActionsSize { Big, Small }
