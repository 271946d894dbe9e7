package navigation

/** A destination's animated style, under the name the feed's transitions use. */
typealias TransitionProvider = com.ramcosta.composedestinations.spec.DestinationStyle.Animated
