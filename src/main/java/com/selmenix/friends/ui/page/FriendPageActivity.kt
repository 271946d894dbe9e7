/*
 * Hosts the friend page screen. createIntent packs the tab and origin as extras, and onCreate
 * reads them back under the same keys. It then hands them, with the activity itself, to
 * FriendPageContent inside AppTheme, while the lateinit fields are filled through
 * PublicProfileFactory's injectFriendPageActivity, passed to InjectingActivity.
 */
package com.selmenix.friends.ui.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.theme.AppTheme
import app.ui.view.WindowStyler
import profilenavigation.PublicProfileNavigator as FriendPageFactory
import app.bag.ui.ViewModelFactory
import common.InjectingActivity
import publicprofile.PublicProfileFactory
import javax.inject.Inject

internal class FriendPageActivity : InjectingActivity<PublicProfileFactory, FriendPageActivity>(PublicProfileFactory::injectFriendPageActivity, hiltViewModels = true) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var friendPageFactory: FriendPageFactory

    companion object {

        /**
         * Open the page only through this intent: its key strings must match those read in
         * onCreate, which casts both extras to non-null types, so an intent lacking either one
         * fails at the cast.
         */
        fun createIntent(
            context: Context,
            tab: FriendsPageTab,
            origin: FriendPageOrigin
        ): Intent = Intent(context, FriendPageActivity::class.java)
            .putExtra("page_key", tab)
            .putExtra("origin_key", origin)

        const val REQUEST_CODE_DEFAULT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyler.setDecorFitsSystemWindows(window, false)
        val args = intent
        val tab = args?.getSerializableExtra("page_key") as FriendsPageTab
        val origin = args?.getSerializableExtra("origin_key") as FriendPageOrigin
        setContent {
            AppTheme {
                FriendPageContent(origin, tab, this)
            }
        }
    }
}
