/*
 * Posts a feedback body as JSON and reports the server's Resp to the ResultCallback through
 * ApiCallback. The call is kept in the inherited field so cancel can stop it.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.FeedbackBody;
import com.mivotor.lkjy.entities.Resp;

public class FeedbackRepository extends BaseRepository<Resp> {
    public FeedbackRepository(@NonNull Application application) {
        super(application);
    }

    public void sendFeedback(FeedbackBody feedbackBody, ResultCallback<Resp> callback) {
        call = getApi().sendFeedback(feedbackBody);
        call.enqueue(new ApiCallback<>(callback));
    }
}
