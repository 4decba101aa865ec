/*
 * Pages through the reviews of one goods item, fetching pages with ReviewListRepository and
 * handing them to the Paging library's positional callbacks. The first page also publishes the
 * total review count through reviewCount. Errors are posted to the responses LiveData and skip the
 * paging callback. A missing or empty review list is delivered as an empty page.
 */
package app.review.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.Review;
import com.mivotor.lkjy.entities.ReviewList;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import app.network.ResultCallback;
import app.network.repository.ReviewListRepository;
import app.ui.paging.PositionalResponseSource;
import app.util.CollectionUtils;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

public class ReviewDataSource extends PositionalResponseSource<Review> {
    public long goodsId;

    public ReviewListRepository reviewRequest;

    /**
     * Updated only by a successful first page that has reviews; an empty first page leaves it
     * unset.
     */
    public MutableLiveData<Integer> reviewCount;

    public ReviewDataSource(Application application, PagedList.BoundaryCallback<Review> pagedCallback, long id,
                            int pageSize) {
        super(pageSize, pagedCallback);
        reviewRequest = new ReviewListRepository(application);
        reviewCount = new MutableLiveData<>();
        goodsId = id;
    }

    public LiveData<Integer> getReviewCount() {
        return reviewCount;
    }

    @Override
    public void loadInitial(@NonNull PositionalDataSource.LoadInitialParams loadConfig,
                            @NonNull PositionalDataSource.LoadInitialCallback<Review> callback) {

        // The first request sizes itself by requestedLoadSize, while loadRange uses pageSize.
        reviewRequest.getReviewList(goodsId, loadConfig.requestedLoadSize,
                initialPageNumber(loadConfig), new ResultCallback() {
                    @Override
                    public void onError(Resp response) {
                        // Posting directly to getResponses is the only error handling; the paging
                        // callback gets no result.
                        getResponses().postValue(response);
                    }

                    @Override
                    public void onSuccess(@NotNull Object data) {
                        // The raw callback delivers Object, which is cast here to the repository's
                        // review response.
                        handleInitialReviews((Resp<ReviewList>) data);
                    }

                    /**
                     * Handles the response of the first page of reviews received from
                     * the ReviewListRepository.
                     */
                    public void handleInitialReviews(@NotNull Resp<ReviewList> reviewsResponse) {
                        ReviewList reviewList = reviewsResponse.getData();
                        // A null body and an empty review list take the same path, and both end
                        // the list.
                        if (reviewList != null && !CollectionUtils.isEmpty(reviewList.getReviews())) {
                            List<Review> reviews = reviewList.getReviews();
                            // nextPosition combines the page's size, the start position and the
                            // server's count; its result is passed where onResult expects the
                            // total item count.
                            int position = nextPosition(reviews.size(), loadConfig.requestedStartPosition,
                                    reviewList.getCount());
                            callback.onResult(reviews, loadConfig.requestedStartPosition, position);
                            // The count is posted after the paging callback and comes from the
                            // server's count field, not from the list length.
                            reviewCount.postValue(reviewList.getCount());
                        } else {
                            // A total of 0 tells the Paging library the list is empty.
                            callback.onResult(Collections.<Review>emptyList(), loadConfig.requestedStartPosition, 0);
                        }
                    }
                });
    }

    @Override
    public void loadRange(@NonNull PositionalDataSource.LoadRangeParams loadConfig,
                          @NonNull PositionalDataSource.LoadRangeCallback<Review> callback) {
        // Later pages use the fixed pageSize and the page number from rangePageNumber.
        reviewRequest.getReviewList(goodsId, pageSize, rangePageNumber(loadConfig),
                new ResultCallback() {
                    @Override
                    public void onError(Resp response) {
                        getResponses().postValue(response);
                    }

                    @Override
                    public void onSuccess(@NotNull Object data) {
                        handlePageReviews((Resp<ReviewList>) data);
                    }

                    /**
                     * Handles the response of the subsequent pages of reviews received
                     * from the ReviewListRepository.
                     */
                    public void handlePageReviews(@NotNull Resp<ReviewList> response) {
                        ReviewList reviewList = response.getData();
                        if (reviewList != null && !CollectionUtils.isEmpty(reviewList.getReviews())) {
                            List<Review> reviews = reviewList.getReviews();
                            callback.onResult(reviews);
                        } else {
                            // An empty or missing page is returned as an empty range, not as an
                            // error.
                            callback.onResult(Collections.<Review>emptyList());
                        }
                    }
                });
    }
}
