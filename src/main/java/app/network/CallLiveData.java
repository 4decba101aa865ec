/*
 * LiveData of ApiResult that widens setValue and postValue from protected to public, so outside
 * code can push results.
 */
package app.network;

import androidx.lifecycle.LiveData;

import com.mivotor.lkjy.entities.Resp;

public class CallLiveData<R extends Resp> extends LiveData<ApiResult<R>> {

    @Override
    public void setValue(ApiResult<R> value) {
        super.setValue(value);
    }

    @Override
    public void postValue(ApiResult<R> value) {
        super.postValue(value);
    }
}
