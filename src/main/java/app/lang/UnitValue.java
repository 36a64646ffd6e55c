package app.lang;

import kotlin.Unit;

/** Stands for kotlin.Unit under an invented name. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
