package com.zentano.freefire.diamond.pro;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences("romconfig", Context.MODE_PRIVATE)
                .getString(key, null);
    }

    public static void putLong(Context context, String key, long value) {
        if (value == getLong(context, key)) return;
        
        SharedPreferences prefs = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(Context context, String key) {
        return context.getSharedPreferences("romconfig", Context.MODE_PRIVATE)
                .getLong(key, 0L);
    }

    public static Boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences("romconfig", Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, Boolean value) {
        if (value.equals(getBoolean(context, key))) return;
        
        SharedPreferences prefs = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
