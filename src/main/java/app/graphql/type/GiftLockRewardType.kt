package app.graphql.type

/** The type of a gift lock's reward under the name the rewarded-ads client gives it: the one enum is app.inputs.ItemType2. */
typealias GiftLockRewardType = app.inputs.ItemType2
