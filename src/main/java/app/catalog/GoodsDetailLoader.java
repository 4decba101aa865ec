/*
 * Fetches one goods detail together with a page of related data. It passes the saved user's id
 * when a user is stored and null otherwise, and hands the reply to the callback through
 * ApiCallback.
 */
package app.catalog;

import android.app.Application;

import com.mivotor.lkjy.entities.GoodsDetail;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;
import app.network.repository.BaseRepository;

public class GoodsDetailLoader extends BaseRepository<Resp<GoodsDetail>> {
    public GoodsDetailLoader(@NonNull Application application) {
        super(application);
    }

    public void loadDetail(Long goodsId, Integer pageSize, Integer page, ResultCallback<Resp<GoodsDetail>> callback) {
        User user = UserStore.loadUser(getApplication());
        Long userId = null;
        if (user != null) {
            userId = user.getId();
        }
        // The request is kept in the inherited call field before it is enqueued.
        call = getApi().getGoodsDetail(goodsId, userId, pageSize, page);
        call.enqueue(new ApiCallback<>(callback));
    }
}
