/*
 * Tells Retrofit to use LiveDataCallAdapter for service methods that return CallLiveData, taking
 * the type argument as the body type.
 */
package app.network;

import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import org.jetbrains.annotations.NotNull;

public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Nullable
    @Override
    public CallAdapter<?, ?> get(@NotNull Type type, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit) {
        Class<?> returnClass = getRawType(type);

        // Returning null lets Retrofit try its other adapters, so methods returning Call keep the
        // default handling.
        if (returnClass != CallLiveData.class) {
            return null;
        }

        if (type instanceof ParameterizedType) {
            // For CallLiveData<? extends Foo>, the upper bound gives Foo.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) type);
            return new LiveDataCallAdapter(responseType);
        }

        throw new IllegalArgumentException(
                "CallLiveData return type must be parameterized"
                        + " as CallLiveData<Foo> or CallLiveData<? extends Foo>");
    }
}
