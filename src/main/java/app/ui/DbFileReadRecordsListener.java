package app.ui;

/** Host of the "Read Records" dialog (ReadRecordsDialog casts its activity to it); MainActivity is one through DbListHost. */
public interface DbFileReadRecordsListener {
}
