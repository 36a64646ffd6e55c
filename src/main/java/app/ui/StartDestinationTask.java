package app.ui;

import android.content.SharedPreferences;

import androidx.navigation.NavGraph;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.R;

/**
 * Leaves the splash destination once its delay has run out: the database list becomes the start
 * destination of the graph, and the stored screen orientation is restored.
 */
public final class StartDestinationTask implements Runnable {
    public final MainActivity activity;
    public final NavGraph graph;
    public final SharedPreferences preferences;
    public final int kind;

    public StartDestinationTask(MainActivity activity, NavGraph graph, SharedPreferences preferences, int kind) {
        this.activity = activity;
        this.graph = graph;
        this.preferences = preferences;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // This must be set before setGraph, which starts navigation at the graph's start
        // destination.
        this.graph.setStartDestination(R.id.nav_list_item);
        this.activity.navController.setGraph(this.graph, null);
        // With no stored value this is -1, SCREEN_ORIENTATION_UNSPECIFIED, which leaves the
        // orientation to the system.
        this.activity.setRequestedOrientation(this.preferences.getInt("SCREEN_ORIENTATION", -1));
    }
}
