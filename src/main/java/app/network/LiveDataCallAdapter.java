/*
 * Retrofit call adapter that turns a Call into a CallLiveData, enqueuing the request at once and
 * posting its outcome as an ApiResult.
 */
package app.network;

import com.mivotor.lkjy.entities.Resp;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

public class LiveDataCallAdapter<R extends Resp> implements CallAdapter<R, CallLiveData<R>> {

    /**
     * Body type the converter decodes; for CallLiveData<Resp<List<City>>> this is
     * Resp<List<City>>.
     */
    public final Type type;

    public LiveDataCallAdapter(Type type) {
        this.type = type;
    }

    @NotNull
    @Override
    public Type responseType() {
        return type;
    }

    @NotNull
    @Override
    public CallLiveData<R> adapt(final Call<R> call) {
        final CallLiveData<R> liveData = new CallLiveData<>();

        // The request is sent when adapt runs, which is when the service method is called, not
        // when an observer attaches. postValue accepts any thread and delivers on the main thread.
        call.enqueue(new Callback<R>() {
            @Override
            public void onResponse(@NotNull Call<R> call, @NotNull Response<R> response) {
                liveData.postValue(new ApiResult<>(response));
            }

            @Override
            public void onFailure(@NotNull Call<R> call, @NotNull Throwable throwable) {
                liveData.postValue(new ApiResult<>(throwable));
            }
        });

        return liveData;
    }
}
