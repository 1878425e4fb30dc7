/*
 * Every test gets a new AppHost and a server put back to its seed. The server and the system
 * properties that point the app at it are created only by the first test in the JVM. RxJava's io
 * scheduler is replaced before each test and restored after it. Helpers sign in, read SMS codes
 * from the server's log, and drive a list through a failed page load.
 */
package com.brisaria.sharecable;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.common.bean.AppInfo;
import com.brisaria.sharecable.server.AgentServer;
import com.brisaria.sharecable.util.AppInfoStore;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Shared base of the tests: the app under Robolectric, with a host that launches what it starts,
 * pointed at the server replacement, which is started once and put back to its seed before each test.
 * Requests run where they are subscribed, so their answers reach the main looper in the order they were
 * asked (a late answer can't overwrite a newer one).
 * ARouter keeps static state across tests, so it is reset after each one (destroy works in debug mode only).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    /**
     * Static, so one server serves every test class in the JVM; the properties below are set only
     * when it is created.
     */
    protected static AgentServer server;
    protected final AppHost host = new AppHost();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new AgentServer().start();
            System.setProperty("sharecable.server.url", server.url());
            System.setProperty("sharecable.server.publicKey", server.publicKey());
            System.setProperty("sharecable.file.url", server.url() + "/file");
        }
        // reset runs before every test, the first included, so tests never see each other's
        // changes to the store.
        server.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** Signs in as a seeded agent, as the login screen leaves it: a session and the stored AppInfo. */
    protected void signIn(String loginAccount) {
        AppInfo appInfo = new AppInfo();
        appInfo.setAccount(loginAccount);
        appInfo.setLoginType("1");
        // The token is a session the server issues for the seeded agent with that account, so the
        // app's requests carry a session the server made; the account must exist in the seed.
        appInfo.setToken(server.session(server.store.agentByAccount(loginAccount)));
        AppInfoStore.put("appInfo", appInfo);
    }

    /** The code that the server replacement last 'sent' to the phone, read from its log once the screen says so. */
    protected String smsCode(String phone) {
        // Waiting for the toast first means the server has logged the SMS before the log is read.
        host.untilToast("验证码已发送");
        String code = null;
        // The whole log is scanned and the last matching line kept, so a resent code wins over an
        // earlier one; the result is null if nothing matched.
        for (String line : server.log()) {
            Matcher m = Pattern.compile("SMS to " + phone + ": (\\d+)").matcher(line);
            if (m.matches()) {
                code = m.group(1);
            }
        }
        return code;
    }

    /**
     * Scrolls the list to its end while the server fails the path (HTTP 502, the app's network error),
     * then up and to its end again until it holds the rows: the page that failed is asked for again.
     */
    protected void laterPageFailsOnceThenLoads(RecyclerView list, String path, int rows) {
        // The request for the next page gets a 502; answer then lets the later requests through.
        server.fail(path, 502);
        host.scrollToEnd(list);
        server.answer(path);
        // Each try scrolls to the top and back to the end, so the end is reached again and the
        // page is asked for again; the loop ends when the row count, without header and footer,
        // equals rows, or until times out.
        host.until(() -> {
            list.scrollToPosition(0);
            host.runFor(Duration.ofMillis(100));
            host.scrollToEnd(list);
            return host.rows(list) == rows;
        });
    }

    @After
    public void destroyARouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        // Undoes the io scheduler handler set in startServer.
        RxJavaPlugins.reset();
    }
}
