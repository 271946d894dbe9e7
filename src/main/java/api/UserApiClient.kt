package api

/** The user API client under the name its importers use; UserInteractor holds the calls. */
typealias UserApiClient = app.user.UserInteractor
