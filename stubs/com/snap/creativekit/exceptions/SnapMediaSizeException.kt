// Stand-in for Creative Kit's media size error (see SnapCreative.kt).
package com.snap.creativekit.exceptions

class SnapMediaSizeException(message: String) : Exception(message)
