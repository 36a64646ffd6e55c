/*
 * Value holder for one text entry, whose equality, hash and string form all depend on
 * inputBoxTextData alone.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class InputPadRecordListCellDataClass {
    public final String inputBoxTextData;

    public InputPadRecordListCellDataClass(String inputBoxTextData) {
        this.inputBoxTextData = inputBoxTextData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputPadRecordListCellDataClass)) {
            return false;
        }
        InputPadRecordListCellDataClass other = (InputPadRecordListCellDataClass) obj;
        return Intrinsics.areEqual(this.inputBoxTextData, other.inputBoxTextData);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which accepts null through Intrinsics.areEqual, hashing needs a non-null
        // inputBoxTextData.
        return this.inputBoxTextData.hashCode();
    }

    @Override
    public final String toString() {
        return "InputPadRecordListCellDataClass(inputBoxTextData=" + this.inputBoxTextData + ")";
    }
}
