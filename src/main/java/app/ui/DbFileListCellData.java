/*
 * Holds the eight text values shown for one database file in the list, fixed at construction, with
 * value equality so two entries with the same texts compare and hash alike. The constructor passes
 * every argument except the file name to v3.f_2.e before storing it. equals, hashCode and toString
 * then walk the fields in the same order, name first.
 */
package app.ui;

public final class DbFileListCellData {
    public final String dbFileAccessDateTime;
    public final String dbFileAttribute;
    public final String dbFileName;
    public final String dbFileRecordMode;
    public final String dbFileRecordNumber;
    public final String dbFileSize;
    public final String dbFileUpdateDateTime;
    public final String exceedCommandLineLimit;

    /**
     * The parameter order is name, size, record number, update time, access time, attribute,
     * record mode, then exceedCommandLineLimit, which differs from the field declaration order.
     * All eight are strings, so a swapped argument still compiles and silently lands in the wrong
     * field.
     */
    public DbFileListCellData(String dbFileNameData, String dbFileSizeData, String dbFileRecordNumberData, String dbFileUpdateDateTimeData, String dbFileAccessDateTimeData, String dbFileAttributeData, String dbFileRecordModeData, String exceedCommandLineLimit) {
        v3.f_2.e(dbFileSizeData, "dbFileSizeData");
        v3.f_2.e(dbFileRecordNumberData, "dbFileRecordNumberData");
        v3.f_2.e(dbFileUpdateDateTimeData, "dbFileUpdateDateTimeData");
        v3.f_2.e(dbFileAccessDateTimeData, "dbFileAccessDateTimeData");
        v3.f_2.e(dbFileAttributeData, "dbFileAttributeData");
        v3.f_2.e(dbFileRecordModeData, "dbFileRecordModeData");
        v3.f_2.e(exceedCommandLineLimit, "exceedCommandLineLimit");
        this.dbFileName = dbFileNameData;
        this.dbFileSize = dbFileSizeData;
        this.dbFileRecordNumber = dbFileRecordNumberData;
        this.dbFileUpdateDateTime = dbFileUpdateDateTimeData;
        this.dbFileAccessDateTime = dbFileAccessDateTimeData;
        this.dbFileAttribute = dbFileAttributeData;
        this.dbFileRecordMode = dbFileRecordModeData;
        this.exceedCommandLineLimit = exceedCommandLineLimit;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and for any other type, so equals(null) returns false
        // without touching a field.
        if (!(obj instanceof DbFileListCellData)) {
            return false;
        }
        DbFileListCellData dbFileListCellData = (DbFileListCellData) obj;
        // Fields are compared pair by pair through v3.f_2.a, stopping at the first mismatch, so
        // all eight must match for true.
        if (!v3.f_2.a(this.dbFileName, dbFileListCellData.dbFileName)) {
            return false;
        }
        if (!v3.f_2.a(this.dbFileSize, dbFileListCellData.dbFileSize)) {
            return false;
        }
        if (!v3.f_2.a(this.dbFileRecordNumber, dbFileListCellData.dbFileRecordNumber)) {
            return false;
        }
        if (!v3.f_2.a(this.dbFileUpdateDateTime, dbFileListCellData.dbFileUpdateDateTime)) {
            return false;
        }
        if (!v3.f_2.a(this.dbFileAccessDateTime, dbFileListCellData.dbFileAccessDateTime)) {
            return false;
        }
        if (!v3.f_2.a(this.dbFileAttribute, dbFileListCellData.dbFileAttribute) || !v3.f_2.a(this.dbFileRecordMode, dbFileListCellData.dbFileRecordMode) || !v3.f_2.a(this.exceedCommandLineLimit, dbFileListCellData.exceedCommandLineLimit)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the hash with 31 as the multiplier, in field order. A null name hashes as 0, as equals
     * accepts it.
     */
    public final int hashCode() {
        int hash = (this.dbFileName == null ? 0 : this.dbFileName.hashCode()) * 31;
        // Only the name may be null here. The other seven fields are dereferenced directly, so
        // hashCode needs them non-null. After the last step the name's hash has been multiplied by
        // 31 seven times, the size's six times, and so on down to exceedCommandLineLimit, which is
        // added unmultiplied.
        hash = (this.dbFileSize.hashCode() + hash) * 31;
        hash = (this.dbFileRecordNumber.hashCode() + hash) * 31;
        hash = (this.dbFileUpdateDateTime.hashCode() + hash) * 31;
        hash = (this.dbFileAccessDateTime.hashCode() + hash) * 31;
        hash = (this.dbFileAttribute.hashCode() + hash) * 31;
        hash = (this.dbFileRecordMode.hashCode() + hash) * 31;
        return this.exceedCommandLineLimit.hashCode() + hash;
    }

    public final String toString() {
        // The text labels the class DbFileListCellDataClass and uses the constructor parameter
        // names with their Data suffix rather than the field names, so dbFileSizeData in a log
        // means the dbFileSize field.
        return "DbFileListCellDataClass(dbFileNameData=" + this.dbFileName + ", dbFileSizeData=" + this.dbFileSize + ", dbFileRecordNumberData=" + this.dbFileRecordNumber + ", dbFileUpdateDateTimeData=" + this.dbFileUpdateDateTime + ", dbFileAccessDateTimeData=" + this.dbFileAccessDateTime + ", dbFileAttributeData=" + this.dbFileAttribute + ", dbFileRecordModeData=" + this.dbFileRecordMode + ", exceedCommandLineLimit=" + this.exceedCommandLineLimit + ")";
    }
}
