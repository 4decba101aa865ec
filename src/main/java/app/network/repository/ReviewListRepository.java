/*
 * Loads one page of reviews for a goods id, omitting null paging values from the query. The result
 * reaches the ResultCallback through ApiCallback, and the stored call lets cancel stop the latest
 * request silently.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.ReviewList;

public class ReviewListRepository extends BaseRepository<Resp<ReviewList>> {
    public ReviewListRepository(@NonNull Application application) {
        super(application);
    }

    public void getReviewList(Long goodsId,
                              Integer pageSize,
                              Integer page,
                              ResultCallback<Resp<ReviewList>> callback) {
        call = getApi().getReviewList(goodsId, pageSize, page);
        call.enqueue(new ApiCallback<>(callback));
    }
}
