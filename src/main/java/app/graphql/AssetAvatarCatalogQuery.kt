/*
 * Describes a no-argument GraphQL query for the 2D avatar asset catalog, together with the nested
 * result classes its answer is read into. The operation text from b() asks for categories, each
 * with subcategories that carry display flags, thumbnail companions, a z-index and two camera
 * positions read through the AvatarCameraPosition fragment. a() writes no variables. adapter()
 * returns a reader built from AssetAvatarCatalogAdapter, typed to the root AssetAvatarCatalogData,
 * under which AssetAvatar2dCatalog, Category, SubCategory and the two camera classes nest. Every
 * result class compares and hashes by all of its fields, so whole decoded trees compare by value.
 */
package app.graphql

import app.graphql.adapters.AssetAvatarCatalogAdapter
import app.graphql2.AvatarCameraPosition
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

/**
 * Has no constructor parameters, so every instance stands for the same request.
 */
class AssetAvatarCatalogQuery : g0_2<AssetAvatarCatalogQuery.AssetAvatarCatalogData> {

    /**
     * Returns a fixed string that is the same for every instance; name() below returns the
     * operation name that also follows the query keyword in b().
     */
    override fun id(): String {
        return "bb256778e9da01c78ba27bec4b1e711282ce92e4475d134138a5c155f63f489d"
    }

    override fun name(): String {
        return "AssetAvatarCatalogAndroid"
    }

    /**
     * The class has no state, so any two instances are equal. Null is rejected first, and the
     * runtime-class comparison accepts only objects of exactly this class.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        return other.javaClass == AssetAvatarCatalogQuery::class.java
    }

    /**
     * Hashes the class object, so all instances share one hash, which agrees with equals treating
     * them all alike.
     */
    override fun hashCode(): Int {
        return AssetAvatarCatalogQuery::class.hashCode()
    }

    /**
     * Selection names line up one to one with the properties of Category and SubCategory. The
     * AvatarCameraPosition fragment (position x, y and scale) is spread into both camera
     * selections, and its data sits in the avatarCameraPosition property of Camera and
     * ThumbnailCamera, next to the requested __typename.
     */
    override fun b(): String {
        return "query AssetAvatarCatalogAndroid { assetAvatar2dCatalog { categories { id name icon trackingName subCategories { id name icon deselectable isBackgrounds thumbnailCompanions trackingName camera { __typename ...AvatarCameraPosition } thumbnailCamera { __typename ...AvatarCameraPosition } zIndex } } } }  fragment AvatarCameraPosition on Asset2dCatalogCameraPosition { position { x y } scale }"
    }

    /**
     * Left empty because the operation text declares no variables.
     */
    override fun a(writer: h_2, customScalarAdapters: q_2) {
    }

    /**
     * Passes AssetAvatarCatalogAdapter to d_2.c with a false flag; the return type ties the reader
     * to AssetAvatarCatalogData.
     */
    override fun adapter(): i9.a0_2<AssetAvatarCatalogData> {
        return d_2.c(AssetAvatarCatalogAdapter, false)
    }

    /**
     * Root of the response, holding the single non-null assetAvatar2dCatalog field; toString
     * labels it Data rather than using the class name.
     */
    class AssetAvatarCatalogData(
        val assetAvatar2dCatalog: AssetAvatar2dCatalog
    ) : i9.b0_2.a_2 {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is AssetAvatarCatalogData) {
                return false
            }

            if (assetAvatar2dCatalog != other.assetAvatar2dCatalog) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = assetAvatar2dCatalog.hashCode()

            return result
        }

        override fun toString(): String {
            return "Data(assetAvatar2dCatalog=$assetAvatar2dCatalog)"
        }
    }

    /**
     * Equality uses List equality, so two catalogs match only when they hold equal categories in
     * the same order; an empty list equals any other empty list.
     */
    class AssetAvatar2dCatalog(
        val categories: List<Category>
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is AssetAvatar2dCatalog) {
                return false
            }

            if (categories != other.categories) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = categories.hashCode()

            return result
        }

        override fun toString(): String {
            return "AssetAvatar2dCatalog(categories=$categories)"
        }
    }

    /**
     * One top-level category: id and name are required, icon and trackingName may be null, and
     * subCategories is a non-null list that may be empty.
     */
    class Category(
        val id: String,
        val name: String,
        val icon: String?,
        val trackingName: String?,
        val subCategories: List<SubCategory>
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Category) {
                return false
            }

            if (id != other.id) {
                return false
            }

            if (name != other.name) {
                return false
            }

            if (icon != other.icon) {
                return false
            }

            if (trackingName != other.trackingName) {
                return false
            }

            if (subCategories != other.subCategories) {
                return false
            }

            return true
        }

        /**
         * A 31-multiplier chain over the five fields in declaration order, where each null field
         * adds 0. With icon and trackingName both null, the result is
         * 31*(31*(31*(31*h(id)+h(name)))) + h(subCategories), and it wraps on Int overflow.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (trackingName?.hashCode() ?: 0)
            result = 31 * result + subCategories.hashCode()

            return result
        }

        override fun toString(): String {
            return "Category(id=$id, name=$name, icon=$icon, trackingName=$trackingName, subCategories=$subCategories)"
        }
    }

    /**
     * One selectable subcategory. deselectable is a required flag; isBackgrounds, icon,
     * trackingName, camera, thumbnailCamera and zIndex can all be null; thumbnailCompanions is a
     * non-null list of strings whose order matters for equality.
     */
    class SubCategory(
        val id: String,
        val name: String,
        val icon: String?,
        val deselectable: Boolean,
        val isBackgrounds: Boolean?,
        val thumbnailCompanions: List<String>,
        val trackingName: String?,
        val camera: Camera?,
        val thumbnailCamera: ThumbnailCamera?,
        val zIndex: Int?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is SubCategory) {
                return false
            }

            if (id != other.id) {
                return false
            }

            if (name != other.name) {
                return false
            }

            if (icon != other.icon) {
                return false
            }

            if (deselectable != other.deselectable) {
                return false
            }

            // A null isBackgrounds differs from false, so a subcategory with null here never
            // equals one with false.
            if (isBackgrounds != other.isBackgrounds) {
                return false
            }

            if (thumbnailCompanions != other.thumbnailCompanions) {
                return false
            }

            if (trackingName != other.trackingName) {
                return false
            }

            if (camera != other.camera) {
                return false
            }

            if (thumbnailCamera != other.thumbnailCamera) {
                return false
            }

            if (zIndex != other.zIndex) {
                return false
            }

            return true
        }

        /**
         * Folds the ten fields in the same order that equals checks them. Nullable fields add 0
         * when null, so a null zIndex and a zIndex of 0 give the same hash without being equal.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + deselectable.hashCode()
            result = 31 * result + (isBackgrounds?.hashCode() ?: 0)
            result = 31 * result + thumbnailCompanions.hashCode()
            result = 31 * result + (trackingName?.hashCode() ?: 0)
            result = 31 * result + (camera?.hashCode() ?: 0)
            result = 31 * result + (thumbnailCamera?.hashCode() ?: 0)
            result = 31 * result + (zIndex?.hashCode() ?: 0)

            return result
        }

        override fun toString(): String {
            return "SubCategory(id=$id, name=$name, icon=$icon, deselectable=$deselectable, isBackgrounds=$isBackgrounds, thumbnailCompanions=$thumbnailCompanions, trackingName=$trackingName, camera=$camera, thumbnailCamera=$thumbnailCamera, zIndex=$zIndex)"
        }
    }

    /**
     * Holds the position for the subcategory's camera selection: __typename keeps the GraphQL type
     * name returned with it, and avatarCameraPosition carries the fragment fields.
     */
    class Camera(
        val __typename: String,
        val avatarCameraPosition: AvatarCameraPosition
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            // Checking for Camera specifically means a Camera never equals a ThumbnailCamera, even
            // when both fields match. Their hashCodes still coincide in that case, because both
            // classes use the same formula.
            if (other !is Camera) {
                return false
            }

            if (__typename != other.__typename) {
                return false
            }

            if (avatarCameraPosition != other.avatarCameraPosition) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + avatarCameraPosition.hashCode()

            return result
        }

        override fun toString(): String {
            return "Camera(__typename=$__typename, avatarCameraPosition=$avatarCameraPosition)"
        }
    }

    /**
     * Same shape and rules as Camera, kept as a separate type for the thumbnailCamera selection.
     */
    class ThumbnailCamera(
        val __typename: String,
        val avatarCameraPosition: AvatarCameraPosition
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is ThumbnailCamera) {
                return false
            }

            if (__typename != other.__typename) {
                return false
            }

            if (avatarCameraPosition != other.avatarCameraPosition) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + avatarCameraPosition.hashCode()

            return result
        }

        override fun toString(): String {
            return "ThumbnailCamera(__typename=$__typename, avatarCameraPosition=$avatarCameraPosition)"
        }
    }
}
