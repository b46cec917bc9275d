/*
 * Abstract base for view models, exposing two public Boolean LiveData holders that subclasses and
 * their observers share.
 */
package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
    public final MutableLiveData<Boolean> dataLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();

    public BaseViewModel() {
        new MutableLiveData();
    }
}
