package games

/** A game's cached comment counts under the name the cache readers use (stored under GAME_POST_COMMENT_DATA_KEY). */
typealias AvatarType = GamePostCommentStoreModel
