/*
 * Keeps a stack of Robolectric activity controllers so a test can follow the app from screen to
 * screen. launch resets the stack. next takes the activity the app asked to start and drives both
 * lifecycles in Android's order. back unwinds a finished screen and hands its result down. Every
 * action ends by running the main looper, and until polls a condition between looper runs against
 * a wall-clock deadline, so work posted back to the main thread can land. current always names the
 * top screen, and the view helpers search its decor view.
 */
package com.brisaria.sharecable;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the host's part under Robolectric and no more: launches the activities that the app starts,
 * runs the main looper while the app's background work (ARouter, HTTP) finishes, and reads a screen.
 */
public class AppHost {
    /**
     * Wall-clock limit for until, in milliseconds, checked after each looper run; a condition that
     * never holds fails after ten seconds.
     */
    private static final long TIMEOUT_MS = 10000;
    /**
     * The top screen's activity, kept in step with the top of screens; nextStarted also reads
     * started intents from it.
     */
    public Activity current;
    /** The screens that the app opened on top of the launched one, the current one first. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    public <T extends Activity> T launch(Class<T> type) {
        // Clearing the stack drops the screens of earlier launches without driving their
        // lifecycles; setup takes the new activity through create, start and resume before it is
        // pushed.
        screens.clear();
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        screens.push(controller);
        current = controller.get();
        return controller.get();
    }

    /** Lets the main looper's clock run for the given time. */
    public void runFor(Duration duration) {
        // idleFor moves the looper's clock forward, so posts delayed within the duration run, such
        // as a two-second welcome timer; idle alone runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main looper until the condition holds, failing after a timeout. */
    public void until(BooleanSupplier condition) {
        // The deadline is in real time because idle does not move the looper's clock; the short
        // pause between tries gives other threads time to post their results.
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after each idle, so one that holds once posted tasks have
            // run returns without sleeping.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            pause();
        }
    }

    /** Runs the main looper until the latest toast shows the text. */
    public void untilToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text stops counting
        // once another toast replaces it.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits for the next activity that the app starts, launches it and returns it. As on Android, the
     * screen under it is paused before it opens and stopped once it shows (destroyed if it finished).
     */
    public Activity next() {
        // The one-slot array lets the lambda pass the intent it found back out; each check takes
        // that intent off the started queue.
        Intent[] started = new Intent[1];
        until(() -> (started[0] = nextStarted()) != null);
        try {
            // The class name comes from the intent's component, which nextStarted only returns
            // when it is non-null.
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName())
                    .asSubclass(Activity.class);
            // under is null when nothing was launched first; no lower screen's lifecycle is driven
            // in that case.
            ActivityController<? extends Activity> under = screens.peek();
            if (under != null) {
                under.pause();
            }
            // The started intent is handed over, so the new activity reads the extras the app put
            // in it.
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(type, started[0]).setup();
            if (under != null) {
                under.stop();
                // A screen that called finish before starting the next one, such as a welcome
                // screen, is destroyed and dropped, so back never returns to it; pop removes
                // under, since nothing has been pushed since peek.
                if (under.get().isFinishing()) {
                    screens.pop().destroy();
                }
            }
            screens.push(opened);
            current = opened.get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns from the current screen, which the app has finished, to the one under it as Android does:
     * the current one is paused; the one under it is restarted, started, handed the result (if it asked
     * for one) and resumed; then the current one is stopped and destroyed. Returns the screen under it.
     */
    public Activity back() {
        // Precondition: a screen must lie under the top one, or peek finds nothing below it.
        ActivityController<? extends Activity> top = screens.pop();
        top.pause();
        // Lower screens that finished in the meantime are dropped without being stopped, so the
        // first unfinished one receives the restart.
        while (screens.peek().get().isFinishing()) {
            screens.pop();
        }
        ActivityController<? extends Activity> under = screens.peek();
        under.restart();
        Intent request = top.get().getIntent();
        // Asks Robolectric's instrumentation shadow, by reflection, which request code the top
        // screen's intent was started with; only a code of 0 or more leads to a result being
        // handed down.
        Object asked = ReflectionHelpers.callInstanceMethod(Shadow.extract(InstrumentationRegistry.getInstrumentation()),
                "getTargetAndRequestCodeForIntent", ReflectionHelpers.ClassParameter.from(Intent.class, request));
        if (ReflectionHelpers.<Integer>getField(asked, "requestCode") >= 0) {
            // receiveResult calls the lower screen's onActivityResult with the code and data the
            // top screen set.
            shadowOf(under.get()).receiveResult(request, shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
        }
        under.resume();
        // The top screen is stopped and destroyed only after the lower one has resumed, as in a
        // back navigation.
        top.stop().destroy();
        current = under.get();
        return current;
    }

    /** The next activity of the app that was started; what the system shows (permission requests) is passed over. */
    private Intent nextStarted() {
        // The application's queue holds starts made with the application context; the current
        // activity's queue holds those the activity made itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null && current != null) {
            intent = shadowOf(current).getNextStartedActivity();
        }
        // Intents without a component, such as implicit system requests, are skipped by calling
        // again; each call takes one intent off a queue, so the recursion ends when the queues are
        // empty.
        return intent == null || intent.getComponent() != null ? intent : nextStarted();
    }

    /** Types into the current screen's view with the given id. */
    public void type(int id, String text) {
        ((TextView) current.findViewById(id)).setText(text);
    }

    /** Clicks the current screen's view with the given id and runs what the click starts. */
    public void click(int id) {
        click(current.findViewById(id));
    }

    /**
     * Clicks the view (of a dialog, say) and runs what the click posts: the app's click listeners
     * ignore a click until the previous one's posted reset has run.
     */
    public void click(View view) {
        // performClick runs the listener right away; idle then runs what it posted, including a
        // start of another screen.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the nearest clickable view around the one that shows the text (a list row, say). */
    public void clickText(String text) {
        View view = find(current.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Requires the view itself or one of its ancestors to be clickable, since the climb stops
        // only at a clickable one.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Depth-first in child order, so the first match wins; the whole text must be equal, and
        // hidden views are searched too.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The number pickers under the view (a date dialog's year, month and day), in view order. */
    public List<NumberPicker> pickers(View view) {
        List<NumberPicker> pickers = new ArrayList<>();
        // The recursion stops at a NumberPicker, so its inner views are not searched.
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers.addAll(pickers(((ViewGroup) view).getChildAt(i)));
            }
        }
        return pickers;
    }

    /** The rows of an LRecyclerView, without its refresh header and load-more footer. */
    public int rows(RecyclerView list) {
        // Subtracts the header and footer items, so for example 22 adapter items mean 20 rows; the
        // adapter must already be set.
        return list.getAdapter().getItemCount() - 2;
    }

    /** Scrolls to the footer, as a user's swipe to the end of the list, and lets the list lay out. */
    public void scrollToEnd(RecyclerView list) {
        // The last adapter position is the footer; the 100ms run lets the list lay out and run
        // what reaching the end posts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        runFor(Duration.ofMillis(100));
    }

    /** The texts that the current screen shows, in view order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        // Only the activity's decor view is searched, so a dialog's texts, which live in the
        // dialog's own window, are read with texts(View).
        collect(current.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts that the view shows, in view order. */
    public List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A non-visible view hides its whole subtree, so GONE or INVISIBLE containers add nothing;
        // the visibility of ancestors above the starting view is not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty field reports its hint instead, so blank inputs still show up in view
            // order.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add(hint.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Writes a PNG of the current screen. */
    public File screenshot(File file) throws IOException {
        View root = current.getWindow().getDecorView();
        // Precondition: the screen has been laid out, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates the folders on first use; its result is ignored, since it is also false
        // when they already exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Sleeps 10ms between polls; an interrupt is restored, and until keeps polling up to its
     * deadline.
     */
    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
