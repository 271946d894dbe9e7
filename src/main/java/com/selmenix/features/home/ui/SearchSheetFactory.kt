/*
 * Builds a new OpenPublicProfileWithOriginAction around onSearch, which takes a String and a
 * ProfileOrigin, on each call.
 */
package com.selmenix.features.home.ui

import app.home.OpenPublicProfileWithOriginAction
import app.tracking.ProfileOrigin

class SearchSheetFactory(private val onSearch: (String, ProfileOrigin) -> Unit) : () -> OpenPublicProfileWithOriginAction {
    override fun invoke() = OpenPublicProfileWithOriginAction(onSearch)
}
