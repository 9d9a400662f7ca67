/*
 * Stands in for androidx.databinding's runtime (androidx.databinding:databinding-runtime, not served):
 * the members of ObservableField that the project calls.
 */
package androidx.databinding;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A value that tells its property-changed callbacks when {@link #set} changes it. */
public class ObservableField<T> implements Observable, Serializable {
    static final long serialVersionUID = 1L;

    private T mValue;
    private transient List<OnPropertyChangedCallback> mCallbacks;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    @Nullable
    public T get() {
        return mValue;
    }

    /** Stores {@code value} and, if it is another object than before, notifies the callbacks. */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new CopyOnWriteArrayList<>();
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        List<OnPropertyChangedCallback> callbacks = mCallbacks;
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /**
     * Private here; the library's ObservableField inherits a public notifyChange from
     * BaseObservable, which callers use to notify after changing the held object in place.
     */
    private void notifyChange() {
        List<OnPropertyChangedCallback> callbacks = mCallbacks;
        if (callbacks != null) {
            for (OnPropertyChangedCallback callback : callbacks) {
                callback.onPropertyChanged(this, 0);
            }
        }
    }
}
