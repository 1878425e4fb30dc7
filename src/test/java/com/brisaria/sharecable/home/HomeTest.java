/*
 * Tests the home tab of MainActivity, covering the balance and earnings totals, the tiles that
 * open other screens, and the dialog that asks an agent without a withdrawal account to set one.
 * openHome signs in, launches the main screen and waits until the balance text arrives from the
 * server. open points host.current back at the main screen before every click, because host.next()
 * moves it to the screen that was opened.
 */
package com.brisaria.sharecable.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.home.view.activity.EarningActivity;
import com.brisaria.sharecable.home.view.activity.ExtractActivity;
import com.brisaria.sharecable.home.view.activity.ExtractRecordActivity;
import com.brisaria.sharecable.main.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J7 the home dashboard and J8 setting the Alipay withdrawal account. */
public class HomeTest extends AppTestBase {

    private Activity openHome(String agent, String balance) {
        signIn(agent);
        Activity main = host.launch(MainActivity.class);
        TextView amount = main.findViewById(R.id.tv_home_top_amount);
        host.until(() -> balance.equals(amount.getText().toString()));
        return main;
    }

    /** Clicks a view of the home tab and returns the screen it opened. */
    private Class<?> open(Activity main, int id) {
        host.current = main;
        host.click(id);
        return host.next().getClass();
    }

    @Test
    public void dashboardShowsTheMoneyAndItsTilesOpenTheirScreens() {
        Activity main = openHome("agent01", "31.25元");
        // The earnings total on the dashboard matches the total shown on the earnings list in
        // EarningTest.
        assertEquals("48.25元", ((TextView) main.findViewById(R.id.tv_home_top_earning)).getText().toString());

        assertEquals(ExtractRecordActivity.class, open(main, R.id.ll_home_top_history));
        assertEquals(ExtractRecordActivity.class, open(main, R.id.ql_home_extract));
        assertEquals(EarningActivity.class, open(main, R.id.ql_home_earning));
        assertEquals(EarningActivity.class, open(main, R.id.ll_home_top_earning));
        // an account is set: straight to the withdrawal
        assertEquals(ExtractActivity.class, open(main, R.id.tv_home_extract));
    }

    @Test
    public void withoutAnAccountTheDialogSetsItAndOpensTheWithdrawal() {
        // This agent has no withdrawal account yet, so the withdrawal button opens the account
        // dialog instead of the withdrawal screen.
        Activity main = openHome("agent02", "6.00元");
        host.click(R.id.tv_home_extract);
        Dialog dialog = ShadowDialog.getLatestDialog();
        host.click(dialog.findViewById(R.id.tv_editaccount_confirm));
        // With both fields empty the dialog only shows a toast and stays open.
        assertTrue(ShadowToast.showedToast("请输入姓名和账号"));
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.et_editaccount_name)).setText("李四");
        ((TextView) dialog.findViewById(R.id.et_editaccount_account)).setText(" lisi@example.com ");
        // The account was typed with spaces on both sides, and the stored value below shows they
        // are trimmed before it is saved.
        host.click(dialog.findViewById(R.id.tv_editaccount_confirm));
        Activity extract = host.next();
        assertEquals(ExtractActivity.class, extract.getClass());
        // The dialog saves the name and account on the server before the withdrawal screen opens.
        assertEquals("lisi@example.com", server.store.agent(2).account);
        assertEquals("李四", server.store.agent(2).aipayRealName);

        TextView account = extract.findViewById(R.id.tv_extract_account);
        // The withdrawal screen loads the new account from the server, so the test waits for it to
        // appear.
        host.until(() -> "lisi@example.com".equals(account.getText().toString()));
    }
}
