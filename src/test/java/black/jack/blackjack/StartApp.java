/*
 * Runs the app step by step for the command-line start. run builds the first intent from system
 * properties, pushes its activity onto stack, then applies each command to the activity on top.
 * After every step, settle lets the looper and network run, removes finishing activities and
 * pushes any newly started one, and show prints and draws the new top. Views are looked up only
 * among those shown: find and collect match by id, and tap matches by text.
 */
package black.jack.blackjack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: the app under Robolectric, its host here, against the shop stand-in,
 * with a signed-in user. It launches -Dscreen (default MainActivity) with the string extras of
 * -Dextras ("key=value,key=value"), runs the commands of -Dcmds one by one, separated by ';':
 * click:ID (or click:ID#N, the Nth view with that id), tap:TEXT (the nearest clickable view holding a
 * shown TEXT, such as a tab), type:ID=TEXT, back (a showing dialog first, as Android does), shot. After
 * each step it follows the activity a click started, as Android does, prints the view tree and writes a
 * PNG of the screen into target/; it ends once Back has closed the last screen.
 */
@RunWith(Shop.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Activities in the order they started; the last one is the top that takes commands, and
     * settle removes any that is finishing.
     */
    private final List<Activity> stack = new ArrayList<>();
    /**
     * Numbers the screenshots from 1, so each run writes target/screen-1.png onward again.
     */
    private int shots;

    public static void main(String[] args) {
        // JUnitCore runs the class as a test so its Robolectric runner sets up the Android
        // environment; the exit code is 0 only if it passed.
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Shop.open();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(System.getProperty("screen",
                MainActivity.class.getName())));
        // Each comma-separated piece splits at its first '=', so "a=x=y" gives a the value "x=y".
        // A piece with no '=' is skipped, and so is the single empty piece of an unset property.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        start(intent);
        show("start");
        for (String command : System.getProperty("cmds", "").split(";")) {
            command = command.trim();
            if (command.isEmpty()) {
                continue;
            }
            Activity top = stack.get(stack.size() - 1);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Back goes to the latest dialog only while it shows; no other dialog is considered.
            if (command.equals("back") && dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else if (command.equals("back")) {
                top.onBackPressed();
            } else if (command.startsWith("click:")) {
                find(top, command.substring(6)).performClick();
            } else if (command.startsWith("tap:")) {
                if (!tap(top.getWindow().getDecorView(), command.substring(4))) {
                    throw new IllegalArgumentException("nothing shown to tap holds " + command.substring(4));
                }
            } else if (command.startsWith("type:")) {
                // The limit of 2 keeps any '=' inside the text; a command with no '=' throws
                // ArrayIndexOutOfBoundsException.
                String[] idText = command.substring(5).split("=", 2);
                ((TextView) find(top, idText[0])).setText(idText[1]);
            } else if (!command.equals("shot")) {
                throw new IllegalArgumentException("unknown command " + command);
            }
            settle();
            // The stack empties when back finishes the last activity, and the run ends there with
            // any remaining commands unused.
            if (stack.isEmpty()) {
                System.out.println("== " + command + " -> the app closed: no screen is left");
                return;
            }
            show(command);
        }
    }

    private void start(Intent intent) throws Exception {
        // setup takes the activity through create, start and resume; the settle that follows picks
        // up any activity it starts at once.
        stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get());
        settle();
    }

    /** Lets the network answer, follows started activities and drops finished ones. */
    private void settle() throws Exception {
        // 150 rounds of 10 ms of looper time plus 10 ms of real sleep, about 1.5 seconds of each,
        // give network threads time to answer and their posted callbacks time to run.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // At most one started intent is taken here; start's own settle takes the next, so a chain
        // of starts is followed one by one.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Walking backwards keeps remove(i) from shifting entries not yet checked.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).isFinishing()) {
                stack.remove(i);
            }
        }
        if (started != null) {
            start(started);
        }
    }

    private View find(Activity activity, String name) {
        String[] idIndex = name.split("#");
        int id = activity.getResources().getIdentifier(idIndex[0], "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no view " + name + " on " + activity.getLocalClassName());
        }
        // N counts from 0 among shown matches in depth-first order, so ID#1 is the second; an N
        // past the last match throws.
        return found.get(idIndex.length > 1 ? Integer.parseInt(idIndex[1]) : 0);
    }

    /** Clicks the nearest clickable view that holds a shown TextView displaying text, if one does. */
    private boolean tap(View view, String text) {
        // A hidden view is skipped along with its whole subtree.
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Walks from the matching TextView itself up through its parents, stopping where the
            // parent is not a View. If nothing on the way is clickable, the search goes on through
            // the rest of the tree.
            for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
                if (at.isClickable()) {
                    at.performClick();
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private void show(String step) throws Exception {
        Activity top = stack.get(stack.size() - 1);
        View root = top.getWindow().getDecorView();
        System.out.println("== " + step + " -> " + top.getLocalClassName());
        print(root, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(android.R.id.message) != null) {
            System.out.println("dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        }
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
        // The picture has the decor view's laid-out size and shows real pixels because the class
        // runs in native graphics mode; createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + (++shots) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = "";
        try {
            // getResourceEntryName throws for an id set at run time without a resource, which
            // leaves the id part empty.
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException madeAtRunTime) {
            // an id that no resource names
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
