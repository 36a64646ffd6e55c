package app.ui;

/** Marker interface of the host activity; the dialogs and fragments cast MainActivity to it. */
public interface DbListHost extends OpenListener, DbFileReadRecordsListener {
}
