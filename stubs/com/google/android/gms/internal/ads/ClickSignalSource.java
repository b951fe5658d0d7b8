package com.google.android.gms.internal.ads;

// Stands in for the Google Mobile Ads source of click signals (the tagging library's JavaScript interface).
public class ClickSignalSource {
    public String getClickSignals(String key) {
        return "";
    }
}
