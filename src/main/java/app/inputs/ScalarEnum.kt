package app.inputs

/** GraphQL enum ScalarEnum: a ranking's trophy, which the assets it is read into hold as Trophy. */
typealias ScalarEnum = Trophy
