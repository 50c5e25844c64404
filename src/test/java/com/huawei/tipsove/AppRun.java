/*
 * Plays a scripted user session through the app. run prepares the network, SIM and config
 * properties, launches the launcher activity, then hands each step line to step and prints the
 * screen with show. Launched activities sit on a stack of controllers: launch pushes, current
 * reads the top, and settle runs after every step and launch. settle idles the main looper, starts
 * services and activities the app queued, and pops activities that are finishing. find, matches
 * and tapLink locate views by id name or text, swipeUp drives lists and page calls web view
 * bridges.
 */
package com.huawei.tipsove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.android.tips.base.utils.NetworkCallbacks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Runs the app as a user would: the content server stand-in is started, the manifest's launcher
 * activity is launched, the steps of a file (-Dsteps=...) are taken, and after each step the visible
 * text of the screen is printed and a screenshot saved under run/out. Not a test of its own
 * (started only by the README's run command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h760dp-xhdpi")
public class AppRun {
    /**
     * Activity controllers with the shown one on top. Entries whose activity is finishing are
     * dropped both in launch and in settle.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /**
     * Counts saved screenshots, so they are written in order as 01.png, 02.png and so on.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        // Port 0 lets the server take a free port. The URL that start returns is published as the
        // tips.server.url property.
        System.setProperty("tips.server.url", stubs.server.ContentServer.start(0));
        stubs.server.ContentServer.startHttps(0);
        // the phone is on a validated Wi-Fi network, with a SIM of China and its customisation file
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("cn");
        System.setProperty("tips.cfg.dir", "stubs/cust");
        // The output directory comes from -Dout, with run/out as the default, and is created if
        // missing.
        Path out = Paths.get(System.getProperty("out", "run/out"));
        Files.createDirectories(out);
        // Resolved as a home screen would resolve it: the MAIN/LAUNCHER activity of the app's own
        // package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch(main);
        show(out, "start");
        String steps = System.getProperty("steps", "run/steps.txt");
        for (String line : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped, so they produce neither a step
            // nor a screenshot.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            step(line);
            show(out, line);
        }
    }

    private void step(String line) throws Exception {
        // The first word is the command and the rest, spaces kept, is its argument. For example
        // "type field some words" gives the command type and the argument "field some words".
        String[] parts = line.split(" ", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        Activity activity = current();
        // With no activity left, only the commands that launch one can run; every other command
        // needs the current activity.
        if (activity == null && !"open".equals(parts[0]) && !"start".equals(parts[0])) {
            System.out.println("!! the app has left; only \"open\" or \"start\" can start it again");
            return;
        }
        switch (parts[0]) {
            case "tap":
                // An exact match is tried first, then a substring match. So "Settings" prefers a
                // view reading exactly that over one reading "More settings".
                View view = find(activity.getWindow().getDecorView(), arg, true);
                view = view != null ? view : find(activity.getWindow().getDecorView(), arg, false);
                if (view == null) {
                    System.out.println("!! nothing shows \"" + arg + "\"");
                } else if (!tapLink(view, arg)) {
                    while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    if (view.isEnabled()) {
                        view.performClick();
                    } else {
                        System.out.println("!! \"" + arg + "\" is disabled and can't be tapped");
                    }
                }
                break;
            case "type":
                // The argument is the field's id name or text, then the text to enter; with no
                // text the field is cleared. Nothing happens if the match isn't an EditText.
                String[] typed = arg.split(" ", 2);
                View field = find(activity.getWindow().getDecorView(), typed[0], true);
                if (field instanceof EditText) {
                    ((EditText) field).setText(typed.length > 1 ? typed[1] : "");
                    ((EditText) field).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
                    // the keyboard's Enter key, which Robolectric drops on the way ("no window focus")
                    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                }
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "open":
                launch(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)));
                break;
            case "start":
                // For example "start some.ACTION flag=true name=x" puts a boolean extra flag and a
                // String extra name. A word without = gets an empty-string extra.
                String[] words = arg.split(" ");
                Intent start = new Intent(words[0]);
                for (int i = 1; i < words.length; i++) {
                    String[] pair = words[i].split("=", 2);
                    String value = pair.length > 1 ? pair[1] : "";
                    if ("true".equals(value) || "false".equals(value)) {
                        start.putExtra(pair[0], Boolean.parseBoolean(value));
                    } else {
                        start.putExtra(pair[0], value);
                    }
                }
                launch(start);
                break;
            case "broadcast":
                // sent as the system sends it, holding the permission that the receiver asks of its sender
                String permission = null;
                for (ShadowApplication.Wrapper receiver : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
                    // The last matching receiver's permission wins. If no receiver matches, the
                    // permission stays null and the broadcast is sent without one.
                    permission = receiver.intentFilter.matchAction(arg) ? receiver.broadcastPermission : permission;
                }
                activity.sendBroadcast(new Intent(arg).setPackage(activity.getPackageName()), permission);
                break;
            case "scroll":
                View list = find(activity.getWindow().getDecorView(), arg, true);
                if (list == null) {
                    System.out.println("!! nothing shows \"" + arg + "\"");
                } else {
                    swipeUp(activity, list);
                }
                break;
            case "page":
                page(activity, arg);
                break;
            case "wait":
                // Sleeps in real time so other threads can finish, then advances the looper clock
                // by the same amount. The default is 1000 ms.
                long millis = arg.isEmpty() ? 1000 : Long.parseLong(arg);
                Thread.sleep(millis);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
                break;
            default:
                System.out.println("!! unknown step: " + line);
        }
        settle();
    }

    private void settle() throws Exception {
        // Twenty rounds of 100 ms give about two seconds of both looper time and wall time, so
        // work on other threads can post its results back to the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Robolectric only records started services. Each one is built and given one start command
        // here, unless the package manager can't resolve it.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (RuntimeEnvironment.getApplication().getPackageManager().resolveService(next, 0) == null) {
                System.out.println("!! no service for " + next);
                continue;
            }
            System.out.println("== service " + next.getComponent().getClassName());
            Class<? extends Service> service = Class.forName(next.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(service, next).create().startCommand(0, 1);
        }
        // Activities the app started are recorded the same way and launched here in order. Each
        // launch settles again, so chains of starts are followed.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            launch(next);
        }
        // When the shown activity is finishing, it goes through pause, stop and destroy, and other
        // finishing entries are dropped. The one beneath is then restarted and resumed. settle
        // runs again for whatever that causes, and the recursion ends once the top activity isn't
        // finishing or the stack is empty.
        if (!stack.isEmpty() && current().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.removeIf(controller -> controller.get().isFinishing());
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
            settle();
        }
    }

    private void launch(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        // An implicit intent takes the first matching activity. With no match the intent is
        // reported, along with the extras of any intent wrapped in EXTRA_INTENT.
        if (component == null) {
            List<ResolveInfo> infos = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
            if (infos.isEmpty()) {
                Intent sent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("!! no activity for " + intent + (sent != null ? " to send " + sent.getExtras() : ""));
                return;
            }
            component = new ComponentName(infos.get(0).activityInfo.packageName, infos.get(0).activityInfo.name);
            intent.setComponent(component);
        }
        System.out.println("== " + component.getClassName());
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        // The shown activity is paused and stopped before the new one is set up. setup creates,
        // starts and resumes the new activity and makes it visible.
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.removeIf(controller -> controller.get().isFinishing());
        stack.push(Robolectric.buildActivity(type, intent).setup());
        settle();
    }

    private Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * Prints the visible text and the URL of each on-screen web view, then draws the decor view
     * into a bitmap and saves it as the next numbered PNG. A window of zero width or height gets
     * no screenshot.
     */
    private void show(Path out, String label) throws Exception {
        Activity activity = current();
        System.out.println("---- after: " + label + " ----");
        if (activity == null) {
            System.out.println("(the app has left)");
            return;
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        List<WebView> pages = new ArrayList<>();
        webViews(root, pages);
        pages.forEach(page -> System.out.println("  (web page " + shadowOf(page).getLastLoadedUrl() + ")"));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            Path file = out.resolve(String.format("%02d.png", ++shots));
            try (FileOutputStream stream = new FileOutputStream(file.toFile())) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("(screenshot " + file + ")");
        }
    }

    /**
     * A finger's swipe up over the middle of the view (a list may run under the bottom navigation), sent to the
     * activity as the screen sends it.
     */
    private static void swipeUp(Activity activity, View view) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Example: a view at y 200 with height 1000 has its finger go from y 950 up to y 350, in
        // ten equal moves of 60 spaced 20 ms of looper time apart.
        float x = at[0] + view.getWidth() / 2f;
        float top = at[1] + view.getHeight() * 0.15f;
        float bottom = at[1] + view.getHeight() * 0.75f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, bottom, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                x, bottom - (bottom - top) * i / 10, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, top, 0));
    }

    /**
     * Plays the page's script: calls a method of the JavaScript interface that the app added to the
     * shown web view (as stubs/server-data/card.html does) and prints what the app answers into the page.
     */
    private void page(Activity activity, String arg) throws Exception {
        // The argument is name.method, optionally followed by one string argument. The name
        // selects the interface and the method is called on it.
        String[] call = arg.split(" ", 2);
        String[] name = call[0].split("\\.", 2);
        List<WebView> pages = new ArrayList<>();
        webViews(activity.getWindow().getDecorView(), pages);
        // Only visible, on-screen web views that carry an interface of that name remain. The first
        // one in tree order is used.
        pages.removeIf(webView -> shadowOf(webView).getJavascriptInterface(name[0]) == null);
        if (pages.isEmpty() || name.length < 2) {
            System.out.println("!! no shown page has the interface " + call[0]);
            return;
        }
        Object bridge = shadowOf(pages.get(0)).getJavascriptInterface(name[0]);
        // The last evaluated script is remembered, so an unchanged one afterwards counts as no
        // answer instead of repeating an older reply.
        String before = shadowOf(pages.get(0)).getLastEvaluatedJavascript();
        // Every public method with that name and the JavascriptInterface annotation is invoked,
        // with either the one string or no arguments.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name[1]) && method.isAnnotationPresent(JavascriptInterface.class)) {
                method.invoke(bridge, (Object[]) (call.length > 1 ? new String[] {call[1]} : new String[0]));
            }
        }
        settle();
        String answer = shadowOf(pages.get(0)).getLastEvaluatedJavascript();
        System.out.println(answer == null || answer.equals(before) ? "(no answer)" : "answer: " + answer);
    }

    private static void webViews(View view, List<WebView> found) {
        // An invisible or gone view hides its whole subtree, so the search stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // a pager's pages beside the shown one lie outside the window
        if (view instanceof WebView && at[0] >= 0 && at[0] < view.getRootView().getWidth()) {
            found.add((WebView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Prints the text of each visible TextView whose text isn't blank, depth-first in tree order,
     * indented by two spaces. Hidden subtrees are skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    /**
     * Finds a shown view by its id name or by its text (all of it, or a part). A view that lies outside
     * the window, such as a pager's neighbour page, is not shown.
     */
    private static View find(View view, String key, boolean whole) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // a view outside the window isn't matched, but its children may show where it draws them outside its bounds
        if (view.getGlobalVisibleRect(new android.graphics.Rect()) && matches(view, key, whole)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first search: a parent is checked before its children, and the first match in
            // child order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean matches(View view, String key, boolean whole) {
        // A view with an id is first compared exactly with its resource entry name. If that fails,
        // its text is compared.
        if (view.getId() != View.NO_ID && view.getResources() != null) {
            try {
                if (key.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return true;
                }
            } catch (android.content.res.Resources.NotFoundException ignored) {
                // an id made in code has no name
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // A whole match ignores case; a partial match is case-sensitive.
        return text != null && (whole ? text.equalsIgnoreCase(key) : text.contains(key));
    }

    /** Clicks the link of a text view whose linked text contains the key. */
    private static boolean tapLink(View view, String key) {
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) {
            return false;
        }
        Spanned text = (Spanned) ((TextView) view).getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            String linked = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            // The match works both ways. Key "Privacy" taps a link reading "Privacy statement",
            // and key "Read the privacy statement" taps a link reading "privacy statement". Only
            // the first matching span is clicked.
            if (linked.contains(key) || key.contains(linked)) {
                span.onClick(view);
                return true;
            }
        }
        return false;
    }
}
