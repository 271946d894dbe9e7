package app.graphql2

/** The UserCard fragment (a card with the user's level and quantity) as the card mappers name it. */
typealias CardInfoFragment = UserCard
