/*
 * Holds a null check that throws NullPointerException, and a reader that takes a process name from
 * /proc/<pid>/cmdline.
 */
package com.brisaria.sharecable.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 参数检查与进程信息工具
 */
public class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * 读取 /proc/pid/cmdline 得到进程名; 读不到时返回 null.
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String processName = reader.readLine();
            // cmdline holds NUL-separated arguments with no newline, so readLine returns all of
            // it. trim drops NUL characters at the ends because it removes every character up to
            // U+0020.
            return processName == null ? null : processName.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
