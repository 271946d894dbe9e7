package app.inputs

/** GraphQL enum Theme: a squad's theme, which the squad it is read into holds as SquadTheme. */
typealias Theme = SquadTheme
