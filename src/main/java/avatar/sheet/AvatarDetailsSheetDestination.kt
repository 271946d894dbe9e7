/*
 * Describes the avatar details bottom sheet as a navigation destination. It defines a route with
 * one path argument and fifteen query arguments, registers each argument's type and default with
 * the navigation graph, and rebuilds an AvatarItem from the resulting Bundle. The names in the
 * route, in arguments and in argsFrom must match, because the navigation library pairs
 * placeholders, declared arguments and Bundle keys by name. Content then shows the details screen,
 * which gets nothing from this object directly.
 */
package avatar.sheet

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.avatar.details.AvatarDetailsScreen
import avatar.model.AvatarCamera
import avatar.model.AvatarItem
import app.avatar.saver.AvatarCameraSaverHolder
import app.avatar.saver.AvatarParentSubcategorySaverHolder
import app.avatar.saver.TypeAdapterHolder
import app.rarity.AssetRarity
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle

object AvatarDetailsSheetDestination : AvatarDestination<AvatarItem> {
    /**
     * Prefix shared by route and baseRoute; the full route appends placeholders after it.
     */
    private const val DETAILS_BASE_ROUTE = "avatar_bottom_sheet_details"

    /**
     * Each key is used three ways: as a placeholder name in DETAILS_ROUTE, as a declared argument
     * name, and as the Bundle key read in argsFrom, so renaming one must change all three.
     */
    private const val ARG_PARENT = "parent"
    private const val ARG_ID = "id"
    private const val ARG_NAME = "name"
    private const val ARG_THUMBNAIL = "thumbnail"
    private const val ARG_ASSET = "asset"
    private const val ARG_PRICE = "price"
    private const val ARG_IS_PURCHASE = "isPurchase"
    private const val ARG_ASSET_GROUP = "assetGroup"
    private const val ARG_OFFER_PRICE = "offerPrice"
    private const val ARG_IS_NEW = "isNew"
    private const val ARG_DEFAULT = "default"
    private const val ARG_Z_INDEX = "zIndex"
    private const val ARG_THUMBNAIL_CAMERA = "thumbnailCamera"
    private const val ARG_CAMERA = "camera"
    private const val ARG_TRACKING_NAME = "trackingName"
    private const val ARG_RARITY = "rarity"

    /**
     * Parent is the only path segment, so it must be filled in; every other argument is a query
     * parameter that falls back to its registered default when left out. For example, a
     * destination carrying only the parent segment and id=abc decodes to id "abc", price 0,
     * isPurchase false, a null name and rarity Basics.
     */
    @Suppress("ktlint:standard:max-line-length")
    private const val DETAILS_ROUTE =
        "$DETAILS_BASE_ROUTE" +
            "/{$ARG_PARENT}" +
            "?$ARG_ID={$ARG_ID}" +
            "&$ARG_NAME={$ARG_NAME}" +
            "&$ARG_THUMBNAIL={$ARG_THUMBNAIL}" +
            "&$ARG_ASSET={$ARG_ASSET}" +
            "&$ARG_PRICE={$ARG_PRICE}" +
            "&$ARG_IS_PURCHASE={$ARG_IS_PURCHASE}" +
            "&$ARG_ASSET_GROUP={$ARG_ASSET_GROUP}" +
            "&$ARG_OFFER_PRICE={$ARG_OFFER_PRICE}" +
            "&$ARG_IS_NEW={$ARG_IS_NEW}" +
            "&$ARG_DEFAULT={$ARG_DEFAULT}" +
            "&$ARG_Z_INDEX={$ARG_Z_INDEX}" +
            "&$ARG_THUMBNAIL_CAMERA={$ARG_THUMBNAIL_CAMERA}" +
            "&$ARG_CAMERA={$ARG_CAMERA}" +
            "&$ARG_TRACKING_NAME={$ARG_TRACKING_NAME}" +
            "&$ARG_RARITY={$ARG_RARITY}"

    override val baseRoute: String = DETAILS_BASE_ROUTE

    override val route: String = DETAILS_ROUTE

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * With no deep links, this sheet is reached only by navigating to its route from inside the
     * app.
     */
    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * This is a getter, so a new list is built on each read. The list order differs from the
     * route's order, which is harmless because arguments are matched by name.
     */
    override val arguments: List<NamedNavArgument>
        get() =
            listOf(
                navArgument(ARG_ID) {
                    type = DestinationsStringNavType
                    // Empty-string defaults let id, thumbnail and asset be omitted while still
                    // passing the non-null checks in argsFrom.
                    defaultValue = ""
                },
                navArgument(ARG_NAME) {
                    type = DestinationsStringNavType
                    // Nullable with a null default, so argsFrom passes a missing name through as
                    // null instead of throwing.
                    nullable = true
                    defaultValue = null
                },
                navArgument(ARG_THUMBNAIL) {
                    type = DestinationsStringNavType
                    defaultValue = ""
                },
                navArgument(ARG_ASSET) {
                    type = DestinationsStringNavType
                    defaultValue = ""
                },
                navArgument(ARG_PRICE) {
                    type = DestinationsIntNavType
                    // An omitted price becomes 0.
                    defaultValue = 0
                },
                navArgument(ARG_IS_PURCHASE) {
                    type = DestinationsBooleanNavType
                    defaultValue = false
                },
                navArgument(ARG_PARENT) {
                    // Parent has no default and is not nullable, which makes it required. It is
                    // encoded through a custom nav type rather than a primitive one, and argsFrom
                    // must read it with that same saver.
                    type = AvatarParentSubcategorySaverHolder.saver
                },
                navArgument(ARG_ASSET_GROUP) {
                    type = DestinationsStringNavType
                    nullable = true
                    defaultValue = null
                },
                navArgument(ARG_OFFER_PRICE) {
                    // Unlike price, offerPrice is nullable, so when it is omitted it stays null in
                    // the AvatarItem.
                    type = DestinationsIntNavType
                    nullable = true
                    defaultValue = null
                },
                navArgument(ARG_IS_NEW) {
                    type = DestinationsBooleanNavType
                    defaultValue = false
                },
                navArgument(ARG_DEFAULT) {
                    type = DestinationsBooleanNavType
                    defaultValue = false
                },
                navArgument(ARG_Z_INDEX) {
                    type = DestinationsIntNavType
                    defaultValue = 0
                },
                navArgument(ARG_THUMBNAIL_CAMERA) {
                    type = AvatarCameraSaverHolder.saver
                    // Both camera arguments default to a newly constructed AvatarCamera when
                    // omitted.
                    defaultValue = AvatarCamera()
                },
                navArgument(ARG_CAMERA) {
                    type = AvatarCameraSaverHolder.saver
                    defaultValue = AvatarCamera()
                },
                navArgument(ARG_TRACKING_NAME) {
                    type = DestinationsStringNavType
                    nullable = true
                    defaultValue = null
                },
                navArgument(ARG_RARITY) {
                    // Rarity goes through its own type adapter and defaults to AssetRarity.Basics.
                    type = TypeAdapterHolder.adapter
                    defaultValue = AssetRarity.Basics
                },
            )

    /**
     * Reads each key with the same nav type that declared it, so every value is decoded the way it
     * was stored. Non-nullable fields throw a RuntimeException when their value is absent. Because
     * every such argument except parent has a default, a missing parent is the usual way to reach
     * one of those throws.
     */
    override fun argsFrom(bundle: Bundle?): AvatarItem =
        AvatarItem(
            id =
                DestinationsStringNavType.safeGet(bundle, ARG_ID)
                    ?: throw RuntimeException("'id' argument is not mandatory and not nullable but was not present!"),
            name = DestinationsStringNavType.safeGet(bundle, ARG_NAME),
            thumbnail =
                DestinationsStringNavType.safeGet(bundle, ARG_THUMBNAIL)
                    ?: throw RuntimeException("'thumbnail' argument is not mandatory and not nullable but was not present!"),
            asset =
                DestinationsStringNavType.safeGet(bundle, ARG_ASSET)
                    ?: throw RuntimeException("'asset' argument is not mandatory and not nullable but was not present!"),
            price =
                DestinationsIntNavType.safeGet(bundle, ARG_PRICE)
                    ?: throw RuntimeException("'price' argument is not mandatory and not nullable but was not present!"),
            isPurchase =
                DestinationsBooleanNavType.safeGet(bundle, ARG_IS_PURCHASE)
                    ?: throw RuntimeException("'isPurchase' argument is not mandatory and not nullable but was not present!"),
            parent =
                AvatarParentSubcategorySaverHolder.saver.safeGet(
                    bundle,
                    ARG_PARENT,
                ) ?: throw RuntimeException("'parent' argument is mandatory, but was not present!"),
            assetGroup = DestinationsStringNavType.safeGet(bundle, ARG_ASSET_GROUP),
            offerPrice = DestinationsIntNavType.safeGet(bundle, ARG_OFFER_PRICE),
            isNew =
                DestinationsBooleanNavType.safeGet(bundle, ARG_IS_NEW)
                    ?: throw RuntimeException("'isNew' argument is not mandatory and not nullable but was not present!"),
            default =
                DestinationsBooleanNavType.safeGet(bundle, ARG_DEFAULT)
                    ?: throw RuntimeException("'default' argument is not mandatory and not nullable but was not present!"),
            zIndex =
                DestinationsIntNavType.safeGet(bundle, ARG_Z_INDEX)
                    ?: throw RuntimeException("'zIndex' argument is not mandatory and not nullable but was not present!"),
            thumbnailCamera =
                AvatarCameraSaverHolder.saver.safeGet(
                    bundle,
                    ARG_THUMBNAIL_CAMERA,
                ) ?: throw RuntimeException("'thumbnailCamera' argument is not mandatory and not nullable but was not present!"),
            camera =
                AvatarCameraSaverHolder.saver.safeGet(
                    bundle,
                    ARG_CAMERA,
                ) ?: throw RuntimeException("'camera' argument is not mandatory and not nullable but was not present!"),
            trackingName = DestinationsStringNavType.safeGet(bundle, ARG_TRACKING_NAME),
            rarity =
                TypeAdapterHolder.adapter.safeGet(
                    bundle,
                    ARG_RARITY,
                ) ?: throw RuntimeException("'rarity' argument is not mandatory and not nullable but was not present!"),
        )

    /**
     * The decoded AvatarItem is available on the scope, but it is not passed to
     * AvatarDetailsScreen here.
     */
    @Composable
    override fun DestinationScope<AvatarItem>.Content() {
        AvatarDetailsScreen()
    }
}
