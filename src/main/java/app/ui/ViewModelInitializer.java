package app.ui;

/**
 * Lambda-style initializer selected by kind. Kind 2 returns a chance flag, and the other kinds
 * each return a new A_2.
 */
public final class ViewModelInitializer implements u3.a_2 {
    public final int kind;

    public ViewModelInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return new androidx.lifecycle.A_2();
            case 1:
                return new androidx.lifecycle.A_2();
            case 2:
                // Draws from 1 to 101 with step 1. Values at or below 3 give TRUE, so about 3 in
                // 100 draws if the range end is exclusive.
                z3.c_2 range = new z3.c_2(1, 101, 1);
                x3.c_2 random = x3.d_2.h;
                if (android.support.v4.media.session.a_2.D(range) <= 3) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                return new androidx.lifecycle.A_2();
        }
    }
}
