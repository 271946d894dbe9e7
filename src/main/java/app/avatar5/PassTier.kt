package app.avatar5

/** The frame tier a user picks for the avatar: the basic one, the super pass one or the club one. */
enum class PassTier { BASIC, SUPER_PASS, CLUB }
