package selvevel.inagakih.customin;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric (mvn -q -B exec:java after test-compile): MainActivity, or with a
 * database name as the first argument the input pad (SubActivity) on that database. Prints what
 * the screen shows and saves a screenshot to target/screenshots/.
 */
public final class AppLauncher {
    private AppLauncher() {
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            // Passed as a system property, because JUnitCore runs StartApp without arguments.
            System.setProperty("openDbFileName", args[0]);
        }
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Status 1 on any failure, after every failure's stack trace is printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
