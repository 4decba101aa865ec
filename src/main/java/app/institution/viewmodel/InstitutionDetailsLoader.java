/*
 * Requests one page of an institution's details through the shared API. It stores the call in the
 * inherited call field and delivers the outcome to the caller's ResultCallback through an
 * ApiCallback wrapper.
 */
package app.institution.viewmodel;

import android.app.Application;

import com.mivotor.lkjy.entities.InstitutionDetails;
import com.mivotor.lkjy.entities.Resp;

import androidx.annotation.NonNull;

import app.network.ApiCallback;
import app.network.ResultCallback;
import app.network.repository.BaseRepository;

public class InstitutionDetailsLoader extends BaseRepository<Resp<InstitutionDetails>> {
    public InstitutionDetailsLoader(@NonNull Application application) {
        super(application);
    }

    public void loadDetails(String institutionId, int pageSize, int pageNumber,
                            ResultCallback<Resp<InstitutionDetails>> callback) {
        // Each request replaces the previously stored call.
        call = BaseRepository.getApi().getInstitutionDetails(institutionId, pageSize, pageNumber);
        call.enqueue(new ApiCallback<>(callback));
    }
}
