/*
 * Fetches the library data in a single request. The request is stored in the base class's call
 * field, and ApiCallback passes the result or error on to the caller's callback.
 */
package app.library;

import android.app.Application;

import com.mivotor.lkjy.entities.LibraryData;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;
import app.network.repository.BaseRepository;

public class LibraryRepository extends BaseRepository<LibraryData> {

    public LibraryRepository(@NonNull Application application) {
        super(application);
    }

    public void loadLibrary(ResultCallback<LibraryData> callback) {
        call = getApi().getLibrary();
        call.enqueue(new ApiCallback<>(callback));
    }

}
