/*
 * Builds a dialog fragment that shows a public profile in Compose. The user id and the opening
 * origin travel in its arguments, so they survive the fragment being re-created. The public create
 * turns the link's source into an origin and passes it to the private create, which fills the
 * bundle; onCreateView reads the same two keys back. Picking a friend inside the dialog opens a
 * new dialog with the OtherProfile origin, and back dismisses only the dialog it was pressed in.
 */
package profiledialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.events.SelvaTiaOrigin
import app.theme.AppTheme
import app.tracking.ProfileOrigin
import com.selmenix.libraries.club.navigation.SelvaTiaActivity
import com.selmenix.profile.user.publicuser.PublicProfileScreen
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import deeplink.LinkSource

/**
 * Makes the dialog that shows the public profile a link names, over the screen that handles the link.
 */
object DeepLinkDialogFactory {
    /**
     * These keys are shared by the private create and onCreateView; both must use the same names
     * for the arguments to be read back.
     */
    private const val ID_KEY = "public_id_key"
    private const val ORIGIN_KEY = "origin_key"

    /**
     * This when is an expression with no else branch, so a new LinkSource value will not compile
     * until it is mapped to an origin.
     */
    fun create(publicUserId: String, source: LinkSource): DeepLinkProfileDialog = when (source) {
        LinkSource.DEEPLINK -> create(publicUserId, ProfileOrigin.Deeplink)
    }

    /**
     * The origin is read back with getSerializable in onCreateView, so the bundle must hold it as
     * a Serializable.
     */
    private fun create(publicUserId: String, origin: ProfileOrigin): DeepLinkProfileDialog =
        DeepLinkProfileDialog().apply { arguments = bundleOf(ID_KEY to publicUserId, ORIGIN_KEY to origin) }

    class DeepLinkProfileDialog : DialogFragment() {
        /** The profile's view model comes from the host activity's Hilt factory, kept in this dialog's store. */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ComposeView(requireContext()).apply {
                // requireArguments throws for a dialog not made through create. A missing id
                // becomes an empty string, but a missing origin makes the cast below throw.
                val publicUserId = requireArguments().getString(ID_KEY).orEmpty()
                val origin = requireArguments().getSerializable(ORIGIN_KEY) as ProfileOrigin
                setContent {
                    AppTheme {
                        // A friend's dialog is shown on the parent fragment manager with this
                        // dialog's tag, so it opens beside this one rather than as its child.
                        PublicProfileScreen(
                            publicUserId = publicUserId,
                            openingOrigin = origin,
                            // Another profile opens as a dialog on top; back closes one level.
                            onFriendSelected = { userId: String ->
                                create(userId, ProfileOrigin.OtherProfile).show(parentFragmentManager, this@DeepLinkProfileDialog.tag)
                            },
                            onBack = { dismiss() },
                            onOpenSelvaTia = {
                                startActivity(
                                    Intent(requireContext(), SelvaTiaActivity::class.java)
                                        .putExtra("club_origin_jey", SelvaTiaOrigin.PublicProfile.name)
                                )
                            },
                        )
                    }
                }
            }
    }
}
