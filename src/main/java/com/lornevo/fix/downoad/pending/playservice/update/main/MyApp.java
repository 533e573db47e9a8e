package com.lornevo.fix.downoad.pending.playservice.update.main;

import android.app.Application;

/**
 * The application class. It holds the ad unit ids that the screens read; these are Google's
 * published test ad units.
 */
public class MyApp extends Application {
    public static String google_int = "ca-app-pub-3940256099942544/1033173712";
    public static String appopen = "ca-app-pub-3940256099942544/9257395921";
    public static String google_banner = "ca-app-pub-3940256099942544/6300978111";
    public static String google_native = "ca-app-pub-3940256099942544/2247696110";
}
