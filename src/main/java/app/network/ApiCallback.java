/*
 * Adapts a Retrofit callback to a ResultCallback, so every outcome ends in either onSuccess or
 * onError. A response counts as success only when three things hold: HTTP reports success, a body
 * is present and that body's own isSuccessful check passes. Everything else becomes a Resp with a
 * code and message, including HTTP errors, empty bodies and transport failures.
 */
package app.network;

import com.mivotor.lkjy.entities.Resp;

import androidx.annotation.NonNull;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.jetbrains.annotations.NotNull;

public class ApiCallback<T extends Resp> implements Callback<T> {

    public ResultCallback<T> callback;

    public ApiCallback(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(@NotNull Call<T> call, @NonNull Response<T> response) {
        // With no listener there is nothing to report, so the response is dropped.
        if (callback == null) {
            return;
        }

        T resp = response.body();

        if (response.isSuccessful() && resp != null) {
            if (!resp.isSuccessful()) {
                // The listener gets a fresh Resp with only the code and message, not the typed
                // payload.
                callback.onError(new Resp(resp.getCode(), resp.getMessage()));
            } else {
                callback.onSuccess(resp);
            }
        } else {

            // The HTTP status stays the code unless the error body parses as a Resp. For example,
            // a 500 whose JSON body carries its own code reports that code instead. An unreadable
            // body or non-JSON text is ignored, leaving the status with the raw text read so far.
            int code = response.code();
            String err_msg = "";
            ResponseBody errBody = response.errorBody();
            if (errBody != null) {
                try {
                    err_msg = errBody.string();
                    Gson gson = new Gson();
                    Resp fail = gson.fromJson(err_msg, Resp.class);
                    if (fail != null) {
                        code = fail.getCode();
                        err_msg = fail.getMessage();
                    }
                } catch (IOException | JsonParseException ignored) {
                }
            }
            callback.onError(new Resp(code, err_msg));
        }

    }

    @Override
    public void onFailure(Call<T> call, @NonNull Throwable t) {
        // A cancelled call, such as one stopped by BaseRepository.cancel, reports nothing, not
        // even onError.
        if (call.isCanceled()) {
            return;
        }
        if (callback != null) {
            callback.onError(new Resp(ApiResult.ERROR_CODE, t.getMessage()));
        }
    }
}
