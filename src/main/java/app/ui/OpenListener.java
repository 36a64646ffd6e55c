package app.ui;

/** Host of the file-options dialog's "Open" (FileOptionsDialog casts its activity to it); MainActivity is one through DbListHost. */
public interface OpenListener {
}
