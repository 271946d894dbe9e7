package app.graphql2

/** A squad member's publicId and name (the SquadLightUser fragment) as its adapter names it. */
typealias PublicIdName = SquadLightUser
