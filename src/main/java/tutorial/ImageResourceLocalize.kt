/*
 * Pairs an English and a French image resource for one picture.
 */
package tutorial

import imageres.ImageResource

data class ImageResourceLocalize(val en: ImageResource, val fr: ImageResource)
