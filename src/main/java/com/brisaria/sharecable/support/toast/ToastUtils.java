/*
 * Builds a Toast whose length follows the outcome: short when success is true, long when it is
 * false, and the caller calls show() on the returned Toast.
 */
package com.brisaria.sharecable.support.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 统一的提示工具: success 为 true 时短时显示, 失败提示停留更久; 调用方自行 show().
 */
public class ToastUtils {

    public static Toast makeText(Context context, String message, boolean success) {
        return Toast.makeText(context, message, success ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
    }
}
