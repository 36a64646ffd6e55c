/*
 * A fixed 360 by 640 dp xhdpi screen with native graphics makes views draw real pixels, so the PNG
 * shows what a device of that size would. start() picks the activity, then runs the main looper
 * partly on its fake clock and partly across real sleeps, so work on other threads can post back.
 * printTexts then walks the view tree, and screenshot draws the decor view into a bitmap.
 */
package selvevel.inagakih.customin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavDestination;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * One start of the app under Robolectric, run by AppLauncher: MainActivity through start-up and the
 * splash delay (or SubActivity with the database named by the system property openDbFileName),
 * then prints what the screen shows and saves a screenshot to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // An unset or empty property means MainActivity alone.
        String dbFileName = System.getProperty("openDbFileName", "");
        Activity activity;
        String name;
        if (dbFileName.isEmpty()) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            name = "MainActivity";
        } else {
            // The first start builds the sample databases; the input pad then opens one of them.
            Robolectric.buildActivity(MainActivity.class).setup();
            Class<? extends Activity> subActivity;
            try {
                // Looked up by name at run time, so this class compiles whether or not SubActivity
                // exists. Without it, the run prints a line and ends without failing.
                subActivity = Class.forName("selvevel.inagakih.customin.SubActivity").asSubclass(Activity.class);
            } catch (ClassNotFoundException notInTheBuild) {
                System.out.println("SubActivity is not in the build yet.");
                return;
            }
            // The same extra the input pad tests use, naming the database without .db.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), subActivity).putExtra("openDbFileName", dbFileName);
            activity = Robolectric.buildActivity(subActivity, intent).setup().get();
            name = "SubActivity_" + dbFileName;
        }
        // Start-up work, then the splash delay (3360 ms on the first start).
        shadowOf(Looper.getMainLooper()).idle();
        // 3500 ms of fake time leaves a margin past the 3360 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // Glide decodes figures on its own threads and posts them back to the main looper: give them a second.
        for (int i = 0; i < 20; i++) {
            // The real sleep lets the worker threads run, and idleFor then runs what they posted
            // to the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        System.out.println("== " + name);
        // Only an AppCompat activity with an action bar has a title to print.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            System.out.println("Toolbar title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        }
        if (activity instanceof MainActivity) {
            // A null destination prints as "none". Otherwise the line shows the destination's
            // resource name and its navigator name, such as fragment.
            NavDestination destination = ((MainActivity) activity).navController.getCurrentDestination();
            System.out.println("Destination: " + (destination == null ? "none"
                    : activity.getResources().getResourceEntryName(destination.getId()) + " (" + destination.getNavigatorName() + ")"));
        }
        System.out.println("Texts on screen:");
        printTexts(activity.getWindow().getDecorView());
        System.out.println("Screenshot: " + screenshot(activity.getWindow().getDecorView(), name));
    }

    /**
     * Pre-order and depth-first, so texts print in view-tree order. A view that is INVISIBLE or
     * GONE is skipped together with all its children, and empty texts are left out.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String screenshot(View root, String name) throws IOException {
        // The decor view must already be laid out, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The screenshots.dir property overrides the default folder, a path relative to the
        // working directory.
        File file = new File(System.getProperty("screenshots.dir", "target/screenshots"), name + ".png");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), png.toByteArray());
        return file.getPath();
    }
}
