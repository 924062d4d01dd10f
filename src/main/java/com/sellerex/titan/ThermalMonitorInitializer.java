/*
 * Runs at app startup through androidx.startup, initializing the shared ThermalMonitor and
 * returning it as the component's value; it declares no dependencies on other initializers.
 */
package com.sellerex.titan;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public class ThermalMonitorInitializer implements Initializer {

    @NonNull
    @Override
    public ThermalMonitor create(@NonNull Context context) {
        ThermalMonitor tm = ThermalMonitor.getInstance();
        tm.init(context);
        return tm;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer>> dependencies() {
        return Collections.emptyList();
    }
}
