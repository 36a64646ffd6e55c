package viewmodel;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Stands for androidx FragmentViewModelLazyKt under the package the fragments import; hands on to viewmodel.CsvParser. */
public final class FragmentViewModelLazyKt {
    private FragmentViewModelLazyKt() {
    }

    public static lazy.LazyValue createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return CsvParser.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }
}
