package da

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.GraphQlClient
import app.competition.models.UserModel
import app.graphql.FetchFriendsAndroidQuery
import app.graphql2.Friend
import ba.LeaderboardFriend
import kotlinx.coroutines.launch
import r9.Event

/**
 * The friends tab: the user's friends, with the selected user among them, ranked by coins. A click
 * on a friend opens the friend's profile sheet; a click on the user's own row opens the stats.
 */
class FriendsViewModel(private val graphQlClient: GraphQlClient) : ViewModel(), SquadActionListener {

    sealed class FriendsUiState {
        data class ShowLastWeekHeader(val visible: Boolean) : FriendsUiState()
        data class ShowFriendSheet(val user: LeaderboardFriend.FriendRow) : FriendsUiState()
        object ShowProfileStats : FriendsUiState()
    }

    private val _state = MutableLiveData<Event<FriendsUiState>>()
    val state: LiveData<Event<FriendsUiState>> = _state

    private val _friends = MutableLiveData<List<LeaderboardFriend>>()
    val friends: LiveData<List<LeaderboardFriend>> = _friends

    private var user: UserModel? = null
    private var loaded: List<Friend> = emptyList()

    fun setFilter(user: UserModel?) {
        this.user = user
        publish()
    }

    fun loadFriends() {
        viewModelScope.launch {
            graphQlClient.fetchOperation(FetchFriendsAndroidQuery()).onSuccess { data ->
                loaded = data.userMe?.friends?.map { it.friend }.orEmpty()
                publish()
            }
        }
    }

    fun refresh() = loadFriends()

    private fun publish() {
        val me = user?.let { Triple(it.publicId, it.name, it.avatar2d) to it.bankroll }
        val rows = loaded.map { Triple(it.publicId, it.name, it.avatar2d) to it.bankroll } + listOfNotNull(me)
        _friends.value = rows.sortedByDescending { it.second }.mapIndexed { index, (who, coins) ->
            LeaderboardFriend.FriendRow(who.first, who.second, who.third, coins, index + 1, who.first == user?.publicId)
        }
    }

    override fun onclickFriend(userId: String) {
        val row = _friends.value?.filterIsInstance<LeaderboardFriend.FriendRow>()?.firstOrNull { it.publicId == userId } ?: return
        _state.value = Event(if (row.isMe) FriendsUiState.ShowProfileStats else FriendsUiState.ShowFriendSheet(row))
    }

    /** Sharing a leader's card belongs to squad leaderboards; the friends list has none. */
    override fun shareTheGoat(userId: String) = Unit
}
