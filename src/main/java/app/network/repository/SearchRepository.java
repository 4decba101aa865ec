/*
 * Runs a keyword search and hands the result to the ResultCallback through ApiCallback. Each
 * search replaces the stored call, so cancel reaches only the most recent one.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.SearchResult;

public class SearchRepository extends BaseRepository<Resp<SearchResult>> {
    public SearchRepository(@NonNull Application application) {
        super(application);
    }

    public void search(String keyword, ResultCallback<Resp<SearchResult>> callback) {
        call = getApi().search(keyword);
        call.enqueue(new ApiCallback<>(callback));
    }
}
