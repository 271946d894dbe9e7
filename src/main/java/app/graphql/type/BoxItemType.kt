package app.graphql.type

/** A box item's type under the name the box item mapper gives it: the one enum is app.inputs.ItemType. */
typealias BoxItemType = app.inputs.ItemType
