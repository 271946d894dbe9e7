package invite

/**
 * Which list of the invite tab a row comes from.
 */
enum class ListKind {
    ContactsList,
    Recommendations
}
