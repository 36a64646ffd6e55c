/*
 * Holds a MutableLiveData store created lazily on the first getStore call; the CSV import sets it
 * to the refreshed database list.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecordViewModel extends ViewModel {

    public final Lazy store = LazyKt.lazy(new ViewModelInitializer(0));

    public final MutableLiveData getStore() {
        return (MutableLiveData) this.store.getValue();
    }
}
