package datastore

/** The app's preferences store under the name the shop imports. */
typealias SharedPreferencesDataStore = app.data.PreferencesStore
