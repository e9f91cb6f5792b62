/*
 * Main screen whose Back key never closes it directly but opens CL_RA, passing in CLOSE_APP a
 * value chosen from whether a rating is stored; isShow is a static flag written elsewhere.
 */
package com.e3games.voicechanger;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.valsator.voicechanger.smallduck.CL_RA;
import com.valsator.voicechanger.utils.MySettingsss;

/** The screen the splash opens once every permission is granted. */
public class MainActivity extends AppCompatActivity {
    /** Set by the splash when it leaves. */
    public static boolean isShow;

    /** Back asks to rate the app (then closes it) while no rating is stored, else asks to close. */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, CL_RA.class);
        // 1 while getRateApp still returns its unrated 0, else 0.
        intent.putExtra(CL_RA.CLOSE_APP, MySettingsss.getRateApp(this) == 0 ? 1 : 0);
        startActivity(intent);
    }
}
