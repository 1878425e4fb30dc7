/*
 * Tests withdrawing money on ExtractActivity and paging through the withdrawal records on
 * ExtractRecordActivity, with results checked against the fake server's store. withdraw types an
 * amount, checks that the confirmation dialog repeats it and confirms; a successful withdrawal
 * opens the records screen. The withdraw button is enabled only when the amount is not empty and
 * does not exceed a balance that has already loaded. The server checks the balance again, so a
 * stale balance on screen is still refused.
 */
package com.brisaria.sharecable.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.home.view.activity.ExtractActivity;
import com.brisaria.sharecable.home.view.activity.ExtractRecordActivity;
import com.brisaria.sharecable.server.Store;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J9 withdrawing and J10 the withdrawal records. */
public class WithdrawalTest extends AppTestBase {

    private String text(int id) {
        return ((TextView) host.current.findViewById(id)).getText().toString();
    }

    /** The withdrawal screen of agent01, its amount prefilled with the balance 31.25. */
    private Activity openWithdrawal() {
        signIn("agent01");
        Activity extract = host.launch(ExtractActivity.class);
        // The amount field is prefilled with the loaded balance, so seeing it there means the
        // balance has arrived.
        host.until(() -> "31.25".equals(text(R.id.et_extract_amount)));
        return extract;
    }

    /** Types the amount, clicks 提现 and confirms in the dialog. */
    private void withdraw(String amount) {
        host.type(R.id.et_extract_amount, amount);
        host.click(R.id.tv_extract);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog repeats the typed amount exactly as entered, with no reformatting.
        assertEquals("确定提现" + amount + "元？",
                ((TextView) dialog.findViewById(R.id.tv_extract_amount)).getText().toString());
        host.click(dialog.findViewById(R.id.tv_extract_confirm));
    }

    @Test
    public void withdrawalLowersTheBalanceAndIsListed() {
        openWithdrawal();
        assertEquals("zhangsan@example.com", text(R.id.tv_extract_account));
        assertEquals("31.25元", text(R.id.tv_extract_earning));
        // The fee rate is shown with two decimals.
        assertEquals("单笔提现手续费0.60%", text(R.id.tv_extract_label));

        withdraw("10.00");
        Activity records = host.next();
        assertEquals(ExtractRecordActivity.class, records.getClass());
        assertTrue(ShadowToast.showedToast("提现成功"));
        // 31.25 minus 10.00 leaves 21.25, held in the store as a string.
        assertEquals("21.25", server.store.agent(1).shareBalance);
        // There are 4 records: the 3 seeded ones plus the new one. The total of 27.00 means the
        // seeded three add up to 17.00.
        host.until(() -> "4条".equals(text(R.id.tv_extrocerecord_count)));
        assertEquals("27.00元", text(R.id.tv_extractrecord_amount));
        // A fee of 0.60% on 10.00 is 0.06, which leaves 9.94 paid out.
        host.until(() -> host.texts().containsAll(Arrays.asList("TX0004", "10.00元", "0.06元", "9.94元")));
    }

    @Test
    public void amountAboveTheBalanceOrEmptyCannotBeWithdrawn() {
        openWithdrawal();
        View button = host.current.findViewById(R.id.tv_extract);
        View error = host.current.findViewById(R.id.tv_extract_error);
        assertTrue(button.isEnabled());

        // 31.26 is one cent over the balance, so the error shows and the button turns off.
        host.type(R.id.et_extract_amount, "31.26");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(button.isEnabled());
        // An empty amount hides the error but keeps the button off.
        host.type(R.id.et_extract_amount, "");
        assertEquals(View.GONE, error.getVisibility());
        assertFalse(button.isEnabled());
        host.type(R.id.et_extract_amount, "31.25");
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(button.isEnabled());
        // at most two decimals
        host.type(R.id.et_extract_amount, "12.345");
        // A third decimal is not kept, so 12.345 ends as 12.34.
        assertEquals("12.34", text(R.id.et_extract_amount));

        // the balance went down since the screen loaded: the server refuses and the screen stays
        server.store.agent(1).shareBalance = "5.00";
        withdraw("10.00");
        host.until(() -> ShadowToast.showedToast("提现金额超过可提现余额"));
        // A refusal from the server leaves the screen open instead of moving to the records.
        assertFalse(host.current.isFinishing());
        // Only the 3 seeded withdrawals remain, so the refused request stored nothing.
        assertEquals(3, server.store.withdrawals.size());
    }

    @Test
    public void amountTypedWhileTheBalanceIsUnknownCannotBeWithdrawn() {
        signIn("agent01");
        // The basic-data request fails with 502, so the screen never learns the balance.
        server.fail("/agent/queryOneBasicData", 502);
        host.launch(ExtractActivity.class);
        host.untilToast("网络错误");
        host.type(R.id.et_extract_amount, "5");
        // While the balance is unknown, even a small amount keeps the button off.
        assertFalse(host.current.findViewById(R.id.tv_extract).isEnabled());
    }

    @Test
    public void recordsArePagedTwentyAtATime() {
        signIn("agent01");
        // 22 newer withdrawals over the 3 seeded ones
        for (int i = 1; i <= 22; i++) {
            Store.ExtractRecord record = new Store.ExtractRecord();
            // Produces order numbers TX1001 to TX1022.
            record.orderNo = "TX1" + String.format("%03d", i);
            record.agentId = 1;
            record.amount = "1.00";
            record.feeCount = "0.01";
            record.realAmount = "0.99";
            // Record i is dated i minutes before now, so TX1001 is the newest.
            record.creTime = System.currentTimeMillis() - i * 60000L;
            // Inserting at index i - 1 puts the new records ahead of the seeded ones, in the same
            // order as their numbers.
            server.store.withdrawals.add(i - 1, record);
        }
        host.launch(ExtractRecordActivity.class);
        host.until(() -> "25条".equals(text(R.id.tv_extrocerecord_count)));
        // 22 records of 1.00 plus the seeded 17.00 make 39.00.
        assertEquals("39.00元", text(R.id.tv_extractrecord_amount));
        RecyclerView list = host.current.findViewById(R.id.lrev_extractrecord);
        host.until(() -> host.rows(list) == 20);

        // The first page holds 20 rows and the retried second page brings in the last 5.
        laterPageFailsOnceThenLoads(list, "/withdrawals/queryList", 25);
        host.scrollToEnd(list);
        host.scrollToEnd(list);
        // TX0001 appears only once the last page has loaded.
        assertTrue(host.texts().containsAll(Arrays.asList("TX0001", "已经到底了")));
        assertEquals(25, host.rows(list));
    }
}
