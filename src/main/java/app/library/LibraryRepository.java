package app.library;

import android.app.Application;

import com.mivotor.lkjy.entities.LibraryData;

import d.b.h0;

import app.network.ApiCallback;
import app.network.ResultCallback;
import app.network.repository.BaseRepository;

public class LibraryRepository extends BaseRepository<LibraryData> {

    public LibraryRepository(@h0 Application application) {
        super(application);
    }

    public void loadLibrary(ResultCallback<LibraryData> callback) {
        call = getApi().getLibraryData();
        call.a(new ApiCallback<>(callback));
    }

}
