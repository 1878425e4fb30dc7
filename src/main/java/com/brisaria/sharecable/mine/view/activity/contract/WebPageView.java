package com.brisaria.sharecable.mine.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * View contract for a page that loads a URL and supports back, reload and close.
 */
public interface WebPageView extends LoadView {

    void loadUrl(String url);

    void goBack();

    void reload();

    void close();

    String getUrl();

    String getNickname();

    String getContent();

}
