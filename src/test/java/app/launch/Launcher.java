/*
 * A runnable walk through the app's start-up that prints screens rather than asserting on them.
 * main runs the single start test through JUnitCore, so that Robolectric prepares the app, and
 * turns the result into an exit code. start sets up the device and WorkManager, builds
 * LaunchActivity and prints its view tree, then lets six seconds of main-looper time pass. It then
 * taps the consent dialog's agree button if one is showing, builds whatever activity the launcher
 * started, and prints that tree. dump and name turn a view hierarchy into indented lines.
 */
package app.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import app.ui.launch.LaunchActivity;
import app.wifi.WifiDevice;
import com.aimandroidfnl.dmkctsbanana.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the app under Robolectric from its manifest and prints what its screens show:
 * the Application, the launcher (splash, then the consent dialog), then the home screen.
 * Run with: mvn -q -B test-compile exec:exec@launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        // Request.method selects only start. The RunWith annotation makes JUnitCore use
        // RobolectricTestRunner, which supplies the Android environment that a plain main would
        // lack.
        Result r = new JUnitCore().run(Request.method(Launcher.class, "start"));
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println(r.wasSuccessful() ? "Launcher: OK" : "Launcher: FAILED");
        // Exits with 0 only when nothing failed and with 1 otherwise, so a script can test the
        // result.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        WifiDevice.INSTANCE.setUp(); // the device's Wi-Fi and connectivity, under the names the app asks for them by
        WorkManager.initialize(app, new Configuration.Builder().build()); // as the manifest's start-up provider would

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        System.out.println("== Launcher screen (" + launch.getClass().getName() + ")");
        dump(launch.getWindow().getDecorView(), "  ");
        // Advances the main looper's clock by six seconds and runs the messages that fall due in
        // that time; the dialog is looked for only afterwards.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        View agree = null;
        // Only dialog fragments with a created view are printed. With several of them, agree ends
        // as the last one's lookup, which is null if that view lacks the button.
        for (Fragment f : launch.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                System.out.println("== Dialog " + f.getClass().getName());
                dump(f.getView(), "  ");
                agree = f.getView().findViewById(R.id.welcome_confirm_button);
            }
        }
        if (agree != null) {
            System.out.println("-> Agree");
            agree.performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        Intent next = Shadows.shadowOf(launch).getNextStartedActivity();
        // No intent means the launcher never started another activity. The method returns
        // normally, so the run still counts as successful.
        if (next == null) {
            System.out.println("The launcher started no other page.");
            return;
        }
        // Passing the started intent gives the new activity the same extras the launcher set.
        Activity home = Robolectric.buildActivity(activityClass(next), next).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Home screen (" + home.getClass().getName() + ")");
        dump(home.getWindow().getDecorView(), "  ");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends FragmentActivity> activityClass(Intent intent) {
        try {
            return (Class<? extends FragmentActivity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void dump(View v, String indent) {
        // Views that are invisible or gone are skipped together with their whole subtrees.
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Ids whose top byte is 0, such as those from View.generateViewId, print without a name;
        // any other id is looked up by name.
        String id = (v.getId() >>> 24) != 0 ? " #" + name(v) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // An id that is not a resource entry prints as hex instead of stopping the dump.
            return Integer.toHexString(v.getId());
        }
    }
}
