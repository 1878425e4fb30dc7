package com.brisaria.sharecable.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaria.sharecable.AppHost;

import java.time.Duration;

/** What the tests do on the app's paged lists. */
final class Views {
    private Views() {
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
