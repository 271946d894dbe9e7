package appcontext;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the singleton component. The retained component reads it as
 * context and the main component as a; both are the same context.
 */
public final class AppContextHolder {
    public final Context context;
    public final Context a;

    public AppContextHolder(Application application) {
        this.context = application;
        this.a = application;
    }
}
