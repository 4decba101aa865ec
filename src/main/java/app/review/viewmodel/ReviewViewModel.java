package app.review.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.GoodsDetail;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.Review;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import app.catalog.GoodsDetailLoader;
import app.util.ToastUtils;

import org.jetbrains.annotations.NotNull;

import app.network.ResultCallback;

/**
 * This class loads course reviews and course details. Most of the logic is in the used request
 * classes.
 */

public class ReviewViewModel extends AndroidViewModel {
    public ReviewDataSource reviewDataSource;
    /**
     * The details of the course or series.
     */
    public MutableLiveData<GoodsDetail> goodsDetail;

    /**
     * Retrieves the details of the course or series.
     */
    public GoodsDetailLoader repository;
    /**
     * The ID of the course or series being displayed.
     */
    public Long goodsId;
    public PagedList.BoundaryCallback<Review> reviewCallback;

    public ReviewViewModel(@NonNull Application application) {
        super(application);
        repository = new GoodsDetailLoader(application);
        goodsDetail = new MutableLiveData<>();
    }

    public LiveData<Integer> getReviewCount() {
        return reviewDataSource.getReviewCount();
    }

    public LiveData<Resp> getNetworkState() {
        return reviewDataSource.getResponses();
    }

    public PagedList<Review> getReviewList() {
        return reviewDataSource.getPagedList();
    }

    public PagedList<Review> refreshReviews() {
        reviewDataSource = null;
        init(goodsId, reviewCallback);
        loadGoodsDetail();
        return reviewDataSource.getPagedList();
    }

    public MutableLiveData<GoodsDetail> loadGoodsDetail() {
        repository.loadDetail(goodsId, null, null, new ResultCallback() {
            @Override
            public void onError(Resp response) {
                ToastUtils.show(getApplication(), response.getMessage());
                goodsDetail.postValue(null);
            }

            @Override
            public void onSuccess(@NotNull Object data) {
                handleGoodsDetail((Resp<GoodsDetail>) data);
            }

            /**
             * Handles the response for the current course or series, received from
             * the GoodsDetailLoader.
             *
             * @param detailsResponse The details for the current course or series.
             */
            public void handleGoodsDetail(@NotNull Resp<GoodsDetail> detailsResponse) {
                goodsDetail.postValue(detailsResponse.getData());
            }
        });
        return goodsDetail;
    }

    /**
     * Stores the ID of the course and the paging callback, and sets up the review data source
     * if there is none yet.
     */
    public void init(Long id, PagedList.BoundaryCallback<Review> callback) {
        goodsId = id;
        reviewCallback = callback;
        if (reviewDataSource == null) {
            reviewDataSource =
                    new ReviewDataSource(getApplication(), callback, goodsId,
                            20);
        }
    }
}
