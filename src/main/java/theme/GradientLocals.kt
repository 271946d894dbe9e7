package theme

import app.theme.StateHolderProvider

/** The app's gradient colours local (StateHolderProvider.stateHolder) under the name the game screens import. */
val LocalOmadaGradients get() = StateHolderProvider.stateHolder
