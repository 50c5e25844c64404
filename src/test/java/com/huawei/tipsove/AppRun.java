package com.huawei.tipsove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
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

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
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
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    private int shots;

    @Test
    public void run() throws Exception {
        System.setProperty("tips.server.url", stubs.server.ContentServer.start(0));
        // the phone is on a validated Wi-Fi network
        NetworkCallbacks.report(NetworkCallbacks.validatedWifi());
        Path out = Paths.get(System.getProperty("out", "run/out"));
        Files.createDirectories(out);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch(main);
        show(out, "start");
        String steps = System.getProperty("steps", "run/steps.txt");
        for (String line : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            step(line);
            show(out, line);
        }
    }

    private void step(String line) throws Exception {
        String[] parts = line.split(" ", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        Activity activity = current();
        if (activity == null && !"open".equals(parts[0])) {
            System.out.println("!! the app has left; only \"open\" can start it again");
            return;
        }
        switch (parts[0]) {
            case "tap":
                View view = find(activity.getWindow().getDecorView(), arg, true);
                view = view != null ? view : find(activity.getWindow().getDecorView(), arg, false);
                if (view == null) {
                    System.out.println("!! nothing shows \"" + arg + "\"");
                } else if (!tapLink(view, arg)) {
                    while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                }
                break;
            case "type":
                String[] typed = arg.split(" ", 2);
                View field = find(activity.getWindow().getDecorView(), typed[0], true);
                if (field instanceof EditText) {
                    ((EditText) field).setText(typed.length > 1 ? typed[1] : "");
                    ((EditText) field).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
                }
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "open":
                launch(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)));
                break;
            case "broadcast":
                activity.sendBroadcast(new Intent(arg).setPackage(activity.getPackageName()));
                break;
            case "wait":
                Thread.sleep(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                break;
            default:
                System.out.println("!! unknown step: " + line);
        }
        settle();
    }

    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            launch(next);
        }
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
        if (component == null) {
            List<ResolveInfo> infos = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
            if (infos.isEmpty()) {
                System.out.println("!! no activity for " + intent);
                return;
            }
            component = new ComponentName(infos.get(0).activityInfo.packageName, infos.get(0).activityInfo.name);
            intent.setComponent(component);
        }
        System.out.println("== " + component.getClassName());
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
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

    private void show(Path out, String label) throws Exception {
        Activity activity = current();
        System.out.println("---- after: " + label + " ----");
        if (activity == null) {
            System.out.println("(the app has left)");
            return;
        }
        View root = activity.getWindow().getDecorView();
        print(root);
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

    /** Finds a shown view by its id name or by its text (all of it, or a part). */
    private static View find(View view, String key, boolean whole) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() != View.NO_ID && view.getResources() != null) {
            try {
                if (key.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return view;
                }
            } catch (android.content.res.Resources.NotFoundException ignored) {
                // an id made in code has no name
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (text != null && (whole ? text.equalsIgnoreCase(key) : text.contains(key))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the link of a text view whose linked text contains the key. */
    private static boolean tapLink(View view, String key) {
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) {
            return false;
        }
        Spanned text = (Spanned) ((TextView) view).getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            String linked = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            if (linked.contains(key) || key.contains(linked)) {
                span.onClick(view);
                return true;
            }
        }
        return false;
    }
}
