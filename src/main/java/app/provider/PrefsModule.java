package app.provider;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.serialization.json.Json;

/**
 * Preferences and serialization bindings of the singleton component.
 */
public final class PrefsModule {
    public Json json() {
        return Json.Default;
    }

    /**
     * A new handle per call on the same file, so every ChallengePreferences reads the same values.
     */
    public SharedPreferences challengeSharedPreferences(Context context) {
        return context.getSharedPreferences("challenge_prefs", Context.MODE_PRIVATE);
    }
}
