/*
 * Shared base for the repositories. It holds the Application and the latest Call, gives access to
 * the shared ApiService, and cancels that call on request.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiService;

import retrofit2.Call;

public class BaseRepository<T> {

    public static final int ERROR_CODE = 999;

    public Call<T> call;
    public Application application;

    public BaseRepository(@NonNull Application application) {
        this.application = application;
    }

    public static ApiService getApi() {
        return ApiClient.getApiService();
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Does nothing before any request; after a cancel, ApiCallback reports nothing.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
