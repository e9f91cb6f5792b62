/*
 * Gates the app on the runtime permissions in listPermission plus, from API 23, the system
 * write-settings permission. Each Allow tap asks for one thing: all denied runtime permissions in
 * one dialog, or, once none is denied, the write-settings screen for this package. Results are not
 * handled in a callback; onResume re-checks both conditions whenever the screen returns from the
 * dialog or settings, and only then opens MainActivity and finishes.
 */
package com.valsator.voicechanger.smallduck;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.e3games.voicechanger.MainActivity;
import com.valsator.voicechanger.R;
import com.valsator.voicechanger.utils.Helpersss;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by the splash when a permission is missing. Allow asks for the missing runtime
 * permissions, then for the write-settings permission; once all are granted, MainActivity opens.
 */
public class PermissionActivity extends AppCompatActivity {

    /**
     * Requested together in this order; a permission added here is also waited for by onResume
     * before MainActivity opens.
     */
    String[] listPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        Helpersss.setColorStatusBar(this, R.color.status_bar);

        findViewById(R.id.btAllowPermission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> denied = getDeniedPermissions();
                if (!denied.isEmpty()) {
                    ActivityCompat.requestPermissions(PermissionActivity.this, denied.toArray(new String[0]), 1);
                } else if (!isWriteSettingsGranted()) {
                    startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + getPackageName())));
                }
            }
        });
    }

    /** Grants come back from the permission dialog or the settings screen, so check on resume. */
    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so a user who already has everything passes through
        // without tapping.
        if (getDeniedPermissions().isEmpty() && isWriteSettingsGranted()) {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing drops this screen from the back stack, so Back from MainActivity cannot
            // return here.
            finish();
        }
    }

    private List<String> getDeniedPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : listPermission) {
            // Below API 23 install-time grants make every check pass, leaving the list empty.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                denied.add(permission);
        }
        return denied;
    }

    /** Below API 23 writing settings is granted at install. */
    private boolean isWriteSettingsGranted() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this);
    }
}
