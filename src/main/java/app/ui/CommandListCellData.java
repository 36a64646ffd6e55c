/*
 * Immutable value object holding the seven strings shown in one command row: the full command
 * text, the name, the label and four option or value strings, read by
 * CommandListAdapter.onBindViewHolder. Each constructor argument is first passed to v3.f_2.e with
 * its parameter name. equals, hashCode and toString each cover the same seven fields in the same
 * order.
 */
package app.ui;

public final class CommandListCellData {
    public final String commandLabelData;
    public final String commandNameData;
    public final String commandOptionOrValue1Data;
    public final String commandOptionOrValue2Data;
    public final String commandOptionOrValue3Data;
    public final String commandOptionOrValue4Data;
    public final String itemFullData;

    /**
     * Parameter order differs from field declaration order: the full text comes first and is
     * stored in itemFullData.
     */
    public CommandListCellData(String commandItemFullData, String commandNameData, String commandLabelData, String commandOptionOrValue1Data, String commandOptionOrValue2Data, String commandOptionOrValue3Data, String commandOptionOrValue4Data) {
        v3.f_2.e(commandItemFullData, "commandItemFullData");
        v3.f_2.e(commandNameData, "commandNameData");
        v3.f_2.e(commandLabelData, "commandLabelData");
        v3.f_2.e(commandOptionOrValue1Data, "commandOptionOrValue1Data");
        v3.f_2.e(commandOptionOrValue2Data, "commandOptionOrValue2Data");
        v3.f_2.e(commandOptionOrValue3Data, "commandOptionOrValue3Data");
        v3.f_2.e(commandOptionOrValue4Data, "commandOptionOrValue4Data");
        this.itemFullData = commandItemFullData;
        this.commandNameData = commandNameData;
        this.commandLabelData = commandLabelData;
        this.commandOptionOrValue1Data = commandOptionOrValue1Data;
        this.commandOptionOrValue2Data = commandOptionOrValue2Data;
        this.commandOptionOrValue3Data = commandOptionOrValue3Data;
        this.commandOptionOrValue4Data = commandOptionOrValue4Data;
    }

    /**
     * Cells are equal only when all seven strings match pairwise through v3.f_2.a. The check runs
     * from itemFullData to commandOptionOrValue4Data and returns at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandListCellData)) {
            return false;
        }
        CommandListCellData commandListCellData = (CommandListCellData) obj;
        if (!v3.f_2.a(this.itemFullData, commandListCellData.itemFullData)) {
            return false;
        }
        if (!v3.f_2.a(this.commandNameData, commandListCellData.commandNameData)) {
            return false;
        }
        if (!v3.f_2.a(this.commandLabelData, commandListCellData.commandLabelData)) {
            return false;
        }
        if (!v3.f_2.a(this.commandOptionOrValue1Data, commandListCellData.commandOptionOrValue1Data)) {
            return false;
        }
        if (!v3.f_2.a(this.commandOptionOrValue2Data, commandListCellData.commandOptionOrValue2Data)) {
            return false;
        }
        if (!v3.f_2.a(this.commandOptionOrValue3Data, commandListCellData.commandOptionOrValue3Data)) {
            return false;
        }
        return v3.f_2.a(this.commandOptionOrValue4Data, commandListCellData.commandOptionOrValue4Data);
    }

    /**
     * Folds the seven string hashes in the order equals uses, with multiplier 31 and wrapping int
     * arithmetic. With hashes a to g the result is (((((a*31+b)*31+c)*31+d)*31+e)*31+f)*31+g.
     */
    @Override
    public final int hashCode() {
        return (((((((((((this.itemFullData.hashCode() * 31) + this.commandNameData.hashCode()) * 31) + this.commandLabelData.hashCode()) * 31) + this.commandOptionOrValue1Data.hashCode()) * 31) + this.commandOptionOrValue2Data.hashCode()) * 31) + this.commandOptionOrValue3Data.hashCode()) * 31) + this.commandOptionOrValue4Data.hashCode();
    }

    @Override
    public final String toString() {
        // The output is labelled CommandListCellDataClass and the full text appears as
        // commandItemFullData, the constructor's parameter name rather than the field's.
        StringBuilder sb = new StringBuilder("CommandListCellDataClass(commandItemFullData=");
        sb.append(this.itemFullData);
        sb.append(", commandNameData=");
        sb.append(this.commandNameData);
        sb.append(", commandLabelData=");
        sb.append(this.commandLabelData);
        sb.append(", commandOptionOrValue1Data=");
        sb.append(this.commandOptionOrValue1Data);
        sb.append(", commandOptionOrValue2Data=");
        sb.append(this.commandOptionOrValue2Data);
        sb.append(", commandOptionOrValue3Data=");
        sb.append(this.commandOptionOrValue3Data);
        sb.append(", commandOptionOrValue4Data=");
        sb.append(this.commandOptionOrValue4Data);
        sb.append(')');
        return sb.toString();
    }
}
