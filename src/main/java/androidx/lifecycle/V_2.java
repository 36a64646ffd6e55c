package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Stands for ViewModelProvider.Factory under its minified name; wraps the activity's default factory. */
public final class V_2 implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory factory;

    public V_2(ViewModelProvider.Factory factory) {
        this.factory = factory;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return factory.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return factory.create(modelClass, extras);
    }
}
