package app.youtube

import androidx.appcompat.app.AppCompatActivity

/** The base of the activities that show a YouTube player. */
abstract class YoutubeBaseActivity : AppCompatActivity()
