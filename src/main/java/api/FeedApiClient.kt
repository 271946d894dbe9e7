package api

/** The feed API client under the name its importers use; app.feed5.FeedRepository holds the calls. */
typealias FeedApiClient = app.feed5.FeedRepository
