package friends

//класс, которым описываются рекомендации друзей (2 версии)
// первый список - по списку друзей (сколько взаимных друзей у пользователя с другими пользователями)
// второй список - по списку контактов
data class FriendsRecommendation(
    val fromUserFriends: List<FromUserFriendsSuggestion> = emptyList(),
    val fromPhoneNumber: List<FromContactFriendSuggestion> = emptyList(),
)
