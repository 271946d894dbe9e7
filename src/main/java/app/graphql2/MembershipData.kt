package app.graphql2

/** The public user profile (UserInfo) as the profile and leaderboard screens name it. */
typealias MembershipData = UserInfo
