package app.graphql2

/** The SquadLight fragment as the squad mappers name it. */
typealias SquadLightFrag = SquadLight
