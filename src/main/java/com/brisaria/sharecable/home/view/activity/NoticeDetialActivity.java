/*
 * Shows one notice as HTML in a WebView. onStart asks the presenter for the notice. showNotice
 * clears any error state, keeps the notice and builds the page, while showEmpty switches the
 * WebView area to the error view, from which onReload asks again. The routed noticeId is handed
 * out through getUnreadCount.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.state.StateViewHelper;
import com.brisaria.sharecable.home.model.bean.Notice;
import com.brisaria.sharecable.home.view.activity.contract.NoticeView;
import com.brisaria.sharecable.presenter.NoticePresenter;

import java.text.SimpleDateFormat;
import java.util.Locale;

@Route(path = "/sharecable/noticedetail")
public class NoticeDetialActivity extends BaseActivity implements NoticeView, StateViewHelper.StateListener{
    HeadView headNotice;
    WebView wvNotice;
    @Autowired(name = "noticeId")
    int noticeId;
    private NoticePresenter presenter;
    private Notice notice;
    private StateViewHelper stateViewHelper;

    private void initPresenter() {
        presenter = new NoticePresenter(this);
    }

    private void initView() {
        headNotice.setLeftClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
		// The helper is built with this activity as its StateListener and the WebView from
		// getHostView as the area it swaps, so it must exist before any presenter callback.
		stateViewHelper = new StateViewHelper.StateViewBuilder().build(this);
		WebSettings ws = wvNotice.getSettings();
		ws.setJavaScriptEnabled(true);
    }

    /**
     * Needs notice set first, which showNotice does right before calling it.
     */
    private void loadContent(){
    	StringBuffer html = new StringBuffer();
        // 设置正确页面编码方式
        html.append("<html><head><meta http-equiv='content-type' content='text/html; " +
                "charset=utf-8'>");
        html.append("<meta charset='utf-8'\u00a0 content='1'></head><body style='color: black'><p></p>");
        // The centred title and creation time are added only for a non-null, non-empty title. The
        // title is HTML-escaped, while the detail below is appended as markup.
        if(notice.getTitle()!= null && !"".equals(notice.getTitle())) {
            html.append("<p style='text-align: center;'><span style='color: rgb(0, 0, 0);'>" +
                    TextUtils.htmlEncode(notice.getTitle()) + "</span><br/></p>");
            // getCreTime is turned into a Long of epoch milliseconds and printed as yyyy-MM-dd
            // HH:mm:ss in the device time zone.
            html.append("<p style='text-align: center;'><span style='font-size: 12px; color: " +
                    "rgb(216, 216, 216);'>" +
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Long.valueOf(notice.getCreTime())) + "</span>" +
                    " </p>");
        }
        html.append(notice.getDetail());
        html.append("</body></html>");
        wvNotice.getSettings().setDefaultTextEncodingName("utf-8");
        // Relative links and resources in the detail resolve against the fixed base address.
        wvNotice.loadDataWithBaseURL("https://www.merchant-portal.example", html.toString(), "text/html",
                "utf-8", null);
    }

	@Override
	public void showEmpty() {
		stateViewHelper.showError();
	}

	@Override
	public View getHostView() {
		return wvNotice;
	}

	@Override
	public void onRetry() {

	}

	@Override
	public void onReload() {
		presenter.loadNotice();
	}

	@Override
	public int getUnreadCount() {
		return noticeId;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticedetial);
        // inject fills noticeId from the intent before anything reads it; the presenter is created
        // here so onStart can use it.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarHelper helper = StatusBarHelper.forActivity(this);
        helper.setBackgroundRes(R.drawable.bg_head);
        helper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initView();
        initPresenter();
    }

    @Override
    public void showNotice(Notice data) {
        stateViewHelper.restore();
        notice = data;
        loadContent();
    }

	@Override
	protected void onStart() {
		super.onStart();
		presenter.loadNotice();
	}
}
