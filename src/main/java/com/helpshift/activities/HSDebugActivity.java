package com.helpshift.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.helpshift.R;

import app.core.CoreService;

/**
 * The SDK's debug screen: shows the device details it sends to the backend.
 */
public class HSDebugActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs__debug_activity);
        CoreService core = CoreService.getInstance();
        TextView text = findViewById(R.id.hs__debug_text);
        text.setText(core == null ? "" : core.reporter.getDeviceInfo());
    }
}
