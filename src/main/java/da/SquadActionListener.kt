package da

/** What a leaderboard row asks of its screen. */
interface SquadActionListener {
    fun onclickFriend(userId: String)
    fun shareTheGoat(userId: String)
}
