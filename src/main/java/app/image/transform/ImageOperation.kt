/*
 * Contract for one image transformation step, written as a URL text segment.
 */
package app.image.transform

interface ImageOperation {
    fun toUrlSegment(): String
}
