/*
 * Serves the library data from a static cache when it is present and fetches it otherwise.
 * getLibrary either sets the cached value on the LiveData synchronously, or starts a request whose
 * success fills the cache and posts the result.
 */
package app.library;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.LibraryData;
import com.mivotor.lkjy.entities.Resp;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.network.ResultCallback;
import org.jetbrains.annotations.NotNull;

public class LibraryViewModel extends AndroidViewModel {
    public LibraryRepository repository;
    public MutableLiveData<LibraryData> libraryLiveData;
    /**
     * Static, so every instance shares it; while it is non-null, getLibrary makes no request.
     */
    public static LibraryData cachedLibrary;

    public LibraryViewModel(Application application) {
        super(application);
        repository = new LibraryRepository(application);
        libraryLiveData = new MutableLiveData<>();
    }

    public static LibraryData cacheLibrary(LibraryData libraryData) {
        cachedLibrary = libraryData;
        return libraryData;
    }

    private void fetchLibrary() {
        repository.loadLibrary(new ResultCallback<LibraryData>() {
            @Override
            public void onSuccess(@NotNull LibraryData result) {
                cacheLibrary(result);

                libraryLiveData.postValue(result);
            }

            @Override
            public void onError(Resp error) {
                // A failure posts null and leaves the cache untouched, so the next getLibrary call
                // with an empty cache tries again.
                libraryLiveData.postValue(null);
            }
        });
    }

    public LiveData<LibraryData> getLibrary() {
        if (cachedLibrary == null) {
            fetchLibrary();
        } else {
            libraryLiveData.setValue(cachedLibrary);
        }

        return libraryLiveData;
    }

}
