/*
 * Loading and failure display contract; initLoad precedes showLoad and dissLoad.
 */
package com.brisaria.sharecable.common.base.contract;

public interface LoadView {

    void  initLoad();

    void showLoad();

    void dissLoad();

    void showFail(String msg);
}
