/*
 * Points the SDK at a StubServer on a free local port, builds LaunchActivity, then keeps building
 * whatever activity the current one asked to start, up to twenty screens. Each screen goes through
 * show, which prints the texts collectTexts finds and draws the decor view into a PNG. Between
 * screens, settle runs the main looper for a while, and the server is stopped at the end whatever
 * happens.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalio.commons.KitabooSDK;
import com.rentalio.kitaboo.cloudreader.LaunchActivity;
import com.rentalio.kitaboo.cloudreader.R;
import com.rentalio.services.adapter.KitabooServiceAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The README's start command: runs the stub distribution server and the app under Robolectric,
 * from LaunchActivity on, following each activity the app starts. Every screen reached is printed
 * (activity and visible texts) and saved as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port, so every URL below must come from the server,
        // never from a fixed number.
        StubServer server = StubServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The same setters ApplicationController calls, pointed at the stub.
            KitabooSDK.setServiceUrl(server.baseUrl());
            KitabooSDK.setServiceUrlMicroservices(server.microserviceUrl());
            // init needs the server already listening, since it gets the live base URL; the client
            // id comes from the app's own resources.
            KitabooServiceAPI.getObject().init(app, server.baseUrl(), app.getString(R.string.clientid));

            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(app, LaunchActivity.class);
            // setup() takes the first activity through create, start and resume, so it is laid out
            // before show; unlike later screens, no settle runs before it is shown.
            Activity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
            int screen = 1;
            show(activity, screen);
            Intent next;
            // Each pass follows one start request of the current activity and then moves to the
            // new one, so any further starts from the same activity are not followed. The cap of
            // 20 stops activities that keep starting each other.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null && screen < 20) {
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                settle();
                show(activity, ++screen);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Lets the screen's requests to the stub answer.
     */
    private static void settle() throws InterruptedException {
        // Twenty rounds of idling the main looper with 100 ms pauses give about two seconds in
        // all, and work posted to the looper in that time gets run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : texts) {
            System.out.println("    " + text);
        }
        // A view not yet laid out has zero size, and Bitmap.createBitmap rejects a zero width or
        // height, so such a screen is printed but not saved.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file name holds the screen number, so a second visit to the same activity gets
            // its own file, while a rerun overwrites the files of the last run.
            File file = new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("    saved " + file.getPath());
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible is skipped with its whole subtree, so a visible child of a
        // hidden parent is never listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint: a hint is listed, in brackets, only when the field is empty.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
