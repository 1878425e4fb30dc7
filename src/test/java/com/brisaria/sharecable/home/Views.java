package com.brisaria.sharecable.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaria.sharecable.AppHost;

import java.time.Duration;

/** What the tests do on views outside the host's current screen (dialogs) and on the app's paged lists. */
final class Views {
    private Views() {
    }

    /**
     * Clicks a view of a dialog and runs what the click starts (the dialog buttons post their
     * clicks, and the app's click listeners ignore a click until the previous one has run).
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of an LRecyclerView, without its refresh header and load-more footer. */
    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    /** Scrolls to the footer, as a user's swipe to the end of the list, and lets the list lay out. */
    static void scrollToEnd(AppHost host, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.runFor(Duration.ofMillis(100));
    }
}
