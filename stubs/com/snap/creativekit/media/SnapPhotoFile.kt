// Stand-in for Creative Kit's photo file (see SnapCreative.kt).
package com.snap.creativekit.media

import java.io.File

class SnapPhotoFile(val file: File)
