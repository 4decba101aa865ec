/*
 * Wraps the outcome of one Retrofit call as a value to publish through LiveData: a success flag,
 * the typed body in data, and a Resp with the error code and message on failure. The response
 * constructor follows the same rules as ApiCallback. The Throwable constructor records a transport
 * failure.
 */
package app.network;

import com.mivotor.lkjy.entities.Resp;

import androidx.annotation.NonNull;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class ApiResult<R extends Resp> {

    /**
     * Code used when the server gave none: an empty successful body or a thrown exception.
     */
    public static final int ERROR_CODE = 999;

    public boolean success;
    public Resp response;
    public R data;

    public Resp getResponse() {
        return response;
    }

    public void setResponse(Resp response) {
        this.response = response;
    }

    public void setData(R data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @NonNull
    public R getData() {
        return data;
    }

    public ApiResult(Response<R> response) {
        if (response.isSuccessful()) {
            // Success is set first and then cleared by setError if the body is missing or reports
            // failure, so data can still hold a body whose own status failed.
            success = true;

            data = response.body();

            if (data == null) {
                setError(ERROR_CODE, "服务器有应答，但未返回数据");
                return;
            }

            if (!data.isSuccessful()) {
                setError(data.getCode(), data.getMessage());
            }
        } else {
            ResponseBody errBody = response.errorBody();
            int code = response.code();
            String message = "";
            if (errBody != null) {
                try {
                    message = errBody.string();
                    Gson gson = new Gson();
                    Resp resp = gson.fromJson(message, Resp.class);
                    if (resp != null) {
                        code = resp.getCode();
                        message = resp.getMessage();
                    }
                } catch (IOException | JsonParseException e) {
                    // If the error body can't be read or parsed, the HTTP reason phrase replaces
                    // any text that was read.
                    message = response.message();
                }
            }
            setError(code, message);
        }
    }

    private void setError(int code, String message) {
        success = false;
        this.response = new Resp(code, message);
    }


    public ApiResult(Throwable throwable) {
       setError(ERROR_CODE, throwable.getMessage());
    }
}
