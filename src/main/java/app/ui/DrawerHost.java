package app.ui;

/** Marker interface of the host activity; the dialogs and fragments cast MainActivity to it (CreateFragment as a CommandLineListener). */
public interface DrawerHost extends CommandLineListener {
}
