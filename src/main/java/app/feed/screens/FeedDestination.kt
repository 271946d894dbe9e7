package app.feed.screens

import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * A feed screen.
 *
 */
public interface FeedDestination<T : Any> : DestinationSpec<T>
