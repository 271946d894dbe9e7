package app.leaderboard2

/** The side banner of a competition row: the challenge has gifts, or it is open to join before its start. */
enum class BannerKind { Rewards, OpenTicket }
