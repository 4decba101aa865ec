/*
 * Holds search state for the UI. search sends the keyword through SearchRepository and publishes
 * the SearchResult in LiveData, while errors appear as a toast instead. Observers read the result
 * through getSearchResultLiveData.
 */
package app.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.SearchResult;

import app.util.ToastUtils;
import app.network.ResultCallback;
import app.network.repository.SearchRepository;

import org.jetbrains.annotations.NotNull;

public class SearchViewModel extends AndroidViewModel {

    public SearchRepository searchRepository;

    public MutableLiveData<SearchResult> searchResult = new MutableLiveData<>();

    public SearchViewModel (@NonNull Application application) {
        super(application);
        this.searchRepository = new SearchRepository(application);
    }

    public void search(String keyword) {
        searchRepository.search(keyword, new ResultCallback<Resp<SearchResult>>() {
            @Override
            public void onSuccess(@NotNull Resp<SearchResult> result) {
                // Callbacks run on the main thread through the executor set in ApiClient, which
                // setValue requires. ApiCallback only calls onSuccess with a non-null body, so the
                // null branch is not reached from it.
                searchResult.setValue(result == null ? null : result.getData());
            }

            @Override
            public void onError(Resp error) {
                // The message can be empty, or null when a failed request's throwable carries no
                // message.
                ToastUtils.showToast(getApplication(), error.getMessage());
            }
        });
    }

    public LiveData<SearchResult> getSearchResultLiveData() {
        return searchResult;
    }
}
