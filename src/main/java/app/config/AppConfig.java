package app.config;

import android.app.Application;
import android.content.Context;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.lessons";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.0.1";

    /** The application context, kept by init for code that has no context of its own. */
    private static Context context;

    /** App.onCreate calls this first. */
    public static void init(Application app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** The backend; the system property lkjy.baseUrl points it elsewhere (the stand-in backend in runs and tests). */
    public static final String BASE_URL = System.getProperty("lkjy.baseUrl", "http://api.lessons.example:9088/");
}
