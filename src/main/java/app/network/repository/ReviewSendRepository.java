/*
 * Posts a review body as JSON and passes the server's Resp to the ResultCallback through
 * ApiCallback. The call is stored so cancel can stop it.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.ReviewBody;

public class ReviewSendRepository extends BaseRepository<Resp> {
    public ReviewSendRepository(@NonNull Application application) {
        super(application);
    }

    public void sendReview(ReviewBody body, ResultCallback<Resp> callback) {
        call = getApi().sendReview(body);
        call.enqueue(new ApiCallback<>(callback));
    }
}
