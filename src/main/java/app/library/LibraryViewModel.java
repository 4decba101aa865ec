package app.library;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.LibraryData;
import com.mivotor.lkjy.entities.Resp;

import d.r.a;
import d.r.r;

import app.network.ResultCallback;
import k.b.a.d_2;

public class LibraryViewModel extends a {
    public LibraryRepository repository;
    public r<LibraryData> libraryLiveData;
    public static LibraryData cachedLibrary;

    public LibraryViewModel(Application application) {
        super(application);
        repository = new LibraryRepository(application);
        libraryLiveData = new r<>();
    }

    public static LibraryData cacheLibrary(LibraryData paginatedLibraryData) {
        cachedLibrary = paginatedLibraryData;
        return paginatedLibraryData;
    }

    private void fetchLibrary() {
        repository.loadLibrary(new ResultCallback<LibraryData>() {
            @Override
            public void onSuccess(@d_2 LibraryData result) {
                cacheLibrary(result);

                libraryLiveData.b(result);
            }

            @Override
            public void onError(Resp error) {
                libraryLiveData.b(null);
            }
        });
    }

    public LiveData<LibraryData> getLibrary() {
        if (cachedLibrary == null) {
            fetchLibrary();
        } else {
            libraryLiveData.b(cachedLibrary);
        }

        return libraryLiveData;
    }

}
