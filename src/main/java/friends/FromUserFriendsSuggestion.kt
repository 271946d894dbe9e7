package friends

//рекомендованный друг и количество взаимных друзей с ним
data class FromUserFriendsSuggestion(
    val info: FriendInfo,
    val mutualFriendsCount: Int
)
