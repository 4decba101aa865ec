/*
 * Loads the classroom page for the stored city and exposes it as LiveData. The last successful
 * result is kept in a static field shared by every instance, so later loads skip the network until
 * clearCache resets it.
 */
package app.classroom.adapter;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.City;
import com.mivotor.lkjy.entities.ClassroomData;
import com.mivotor.lkjy.entities.Resp;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.catalog.CityStore;
import app.network.ResultCallback;
import app.network.repository.ClassroomRepository;

import org.jetbrains.annotations.NotNull;

public class ClassroomViewModel extends AndroidViewModel {
    /**
     * Static, so it outlives this view model; only a successful fetch fills it.
     */
    public static ClassroomData cachedClassroom;

    public ClassroomRepository classroomRequest;

    public MutableLiveData<ClassroomData> classroom;

    public ClassroomViewModel(Application application) {
        super(application);
        classroomRequest = new ClassroomRepository(application);
        classroom = new MutableLiveData<>();
    }

    public void clearCache() {
        cachedClassroom = null;
        classroom.setValue(null);
    }

    public LiveData<ClassroomData> getClassroom() {
        return classroom;
    }

    public void loadClassroom() {
        // The city is read even when the cache is hit, and the cached data is returned no matter
        // which city it was fetched for.
        City city = CityStore.loadCity(getApplication());
        if(null != cachedClassroom) {
            classroom.setValue(cachedClassroom);
            return;
        }

        classroomRequest.getClassroomData(city.getId(), new ResultCallback<ClassroomData>() {
            @Override
            public void onError(Resp response) {
                // Failure publishes null, so observers must treat null as no data.
                classroom.setValue(null);
            }

            @Override
            public void onSuccess(@NotNull ClassroomData data) {
                cachedClassroom = data;
                classroom.setValue(data);
            }
        });
    }
}
