package app.graphql2

/** The BonusFrag fragment (a boost or a blocker) as the bonus operations name it. */
typealias BonusFragment = BonusFrag
