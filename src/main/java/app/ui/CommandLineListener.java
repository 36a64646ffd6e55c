package app.ui;

/**
 * Marker interface of the host activity: CreateFragment casts MainActivity to it on attach and hands it
 * to CreateDbFromCsv, which knows it as a DbFileCreationListener.
 */
public interface CommandLineListener extends DbFileCreationListener {
}
