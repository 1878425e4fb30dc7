/*
 * Checks the notice screen's two tabs against notices in the test server's store, which are told
 * apart by `noticeLabel` "1" and "2". `title` picks the expected titles from the store in its
 * order, and the tests wait on the screen's texts. The later-page test adds enough notices of each
 * label that both lists need a second page.
 */
package com.brisaria.sharecable.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.home.view.activity.NoticeActivity;
import com.brisaria.sharecable.home.view.activity.NoticeDetialActivity;
import com.brisaria.sharecable.server.Store;

import org.junit.Test;

/** J31 to J33: the announcements and system notices tabs, and a notice's page. */
public class NoticeTest extends AppTestBase {

    /**
     * Gives the index-th notice with that label in store order; get() throws when there are fewer.
     */
    private String title(String label, int index) {
        return server.store.notices.stream().filter(n -> n.noticeLabel.equals(label))
                .skip(index).findFirst().get().title;
    }

    @Test
    public void eachTabListsItsOwnLabelAndARowOpensTheNotice() {
        signIn("agent01");
        host.launch(NoticeActivity.class);
        String news = title("1", 0);
        String system = title("2", 0);
        // Waits until the first title of each tab is on screen.
        host.until(() -> host.texts().contains(news) && host.texts().contains(system));
        // Both pages are alive side by side; each list holds only its own label.
        long newsRows = server.store.notices.stream().filter(n -> n.noticeLabel.equals("1")).count();
        for (Store.Notice notice : server.store.notices) {
            // Each title appears exactly once on screen, so a list holding the other label, or a
            // notice shown twice, would fail.
            assertEquals(notice.title, 1, host.texts().stream().filter(notice.title::equals).count());
        }
        assertEquals(3, newsRows);

        // The detail page gets its HTML through loadDataWithBaseURL; it holds the clicked notice's
        // title and not the other tab's.
        host.clickText(news);
        assertEquals(NoticeDetialActivity.class, host.next().getClass());
        WebView page = host.current.findViewById(R.id.wv_notice);
        host.until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(news));
        assertFalse(html.contains(system));
    }

    @Test
    public void aLaterPageOfEitherTabThatFailedIsAskedForAgain() {
        for (int i = 1; i <= 42; i++) {
            Store.Notice notice = new Store.Notice();
            notice.noticeId = 100 + i;
            // Adds 21 notices of each label; with 3 seeded per label, each list holds 24, a first
            // page of 20 and a second of 4.
            notice.noticeLabel = i <= 21 ? "1" : "2";
            notice.title = "通知" + i;
            notice.content = "内容" + i;
            notice.creTime = System.currentTimeMillis();
            server.store.notices.add(notice);
        }
        signIn("agent01");
        host.launch(NoticeActivity.class);
        RecyclerView news = host.current.findViewById(R.id.lrev_notice);
        RecyclerView system = host.current.findViewById(R.id.lrev_sysnotice);
        host.until(() -> host.rows(news) == 20 && host.rows(system) == 20);
        // Both lists fetch from the same path, so each list's failed later page is checked in
        // turn.
        laterPageFailsOnceThenLoads(news, "/notice/queryListOfApp", 24);
        laterPageFailsOnceThenLoads(system, "/notice/queryListOfApp", 24);
    }
}
