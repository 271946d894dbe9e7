package auth

import android.content.Context

/**
 * The sign-in holder that UserSync is given; signing in and out go through
 * app.launch.LaunchController.
 */
class AuthManager(private val context: Context)
