/*
 * Fetches a page of goods filtered by any mix of user, category, series, library section,
 * audio-only flag and category type. The result reaches the ResultCallback through ApiCallback.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.GoodsList;
import com.mivotor.lkjy.entities.Resp;

public class GoodsListRepository extends BaseRepository<Resp<GoodsList>> {
    public GoodsListRepository(@NonNull Application application) {
        super(application);
    }

    public void getGoodsList(Long userId,
                             Long catId,
                             Long seriesId,
                             Long librarySectionId,
                             Integer onlyAudio,
                             Integer catType,
                             Integer pageSize,
                             Integer page,
                             ResultCallback<Resp<GoodsList>> callback) {
        // Arguments go in the order ApiService declares them. Most are Long or Integer, so
        // swapping two of the same type would still compile. Null filters are left out of the
        // query.
        call = getApi().getGoodsList(userId, catId, seriesId, librarySectionId, onlyAudio, catType, pageSize, page);
        call.enqueue(new ApiCallback<>(callback));
    }
}
