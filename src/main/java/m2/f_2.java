package m2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Stands for FragmentViewModelLazyKt under its minified name: m is createViewModelLazy. */
public final class f_2 {
    private f_2() {
    }

    public static K1.n_2 m(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return new K1.n_2(viewmodel.CsvParser.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer));
    }

    /** StringsKt.lines under its minified name. */
    public static java.util.List<String> A(CharSequence text) {
        return kotlin.text.StringsKt.lines(text);
    }
}
