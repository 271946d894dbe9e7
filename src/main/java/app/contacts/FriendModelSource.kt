package app.contacts

/** Handed to FriendsRepository2 by the app component; the repository calls no member of it. */
class FriendModelSource
