package app.profile.model

/** A social network whose link the settings footer shows for the user's country. */
enum class SocialPlatform { DISCORD, INSTAGRAM, FACEBOOK, TWITTER, X, TIK_TOK, YOUTUBE }
