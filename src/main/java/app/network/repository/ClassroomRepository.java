/*
 * Requests classroom data for a city code and passes the result to the ResultCallback through
 * ApiCallback. A null code leaves the parameter out, and the stored call can be cancelled.
 */
package app.network.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;

import com.mivotor.lkjy.entities.ClassroomData;

public class ClassroomRepository extends BaseRepository<ClassroomData> {
    public ClassroomRepository(@NonNull Application application) {
        super(application);
    }

    public void getClassroomData(Long cityCode, ResultCallback<ClassroomData> callback) {
        call = getApi().getClassroomData(cityCode);
        call.enqueue(new ApiCallback<>(callback));
    }
}
