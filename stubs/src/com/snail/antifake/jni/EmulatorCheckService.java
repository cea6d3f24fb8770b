package com.snail.antifake.jni;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.snail.antifake.IEmulatorCheck;

/**
 * Stand-in for the emulator-detection library's service, which no registry serves. The real check
 * probes the device's hardware natively; this one reads the build properties that emulators
 * report.
 */
public class EmulatorCheckService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new IEmulatorCheck.Stub() {
            @Override
            public boolean isEmulator() {
                return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                        || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                        || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
            }
        };
    }
}
