package viewmodel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stands for androidx FragmentViewModelLazyKt.createViewModelLazy (by activityViewModels()); util./support.CsvParser
 * imports point here, m2.f_2.m and app.viewmodel.ViewModels hand on to it.
 */
public final class CsvParser {
    private CsvParser() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static lazy.LazyValue createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return new lazy.LazyValue(FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer));
    }
}
