/*
 * Listener for one request's result: onSuccess receives the body, and onError receives a Resp with
 * code and message.
 */
package app.network;

import com.mivotor.lkjy.entities.Resp;

import androidx.annotation.NonNull;

public interface ResultCallback<T> {

    void onSuccess(@NonNull T result);

    void onError(Resp error);
}
