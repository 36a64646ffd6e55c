package app.ui;

/** Marker interface of the host activity: CreateDbFromCsv casts the builder's listener to MainActivity. */
public interface DbFileCreationListener {
}
