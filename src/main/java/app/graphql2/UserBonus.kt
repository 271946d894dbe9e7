package app.graphql2

/** The UserBonusFrag fragment (a bet's boost or blocker) as the bet adapters name it. */
typealias UserBonus = UserBonusFrag
