package app.viewmodel;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Stands for FragmentViewModelLazyKt.createViewModelLazy under another name (CopyWithoutRecordsDialog). */
public final class ViewModels {
    private ViewModels() {
    }

    public static app.lazy.Lazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return new app.lazy.Lazy(viewmodel.CsvParser.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer));
    }
}
