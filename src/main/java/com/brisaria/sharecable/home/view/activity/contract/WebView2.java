package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

import java.util.List;

/**
 * Contract a web page screen implements so a presenter can load, refresh and read it.
 */
public interface WebView2 extends LoadView {
    void loadUrl(String url);
    void refresh();
    void showImages(List<String> image);
    void showError();
    String getUrl();
    String getUploadSource();
}
