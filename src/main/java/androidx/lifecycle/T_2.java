package androidx.lifecycle;

/** Stands for androidx.lifecycle.ViewModel under its minified name. */
public abstract class T_2 extends ViewModel {
}
