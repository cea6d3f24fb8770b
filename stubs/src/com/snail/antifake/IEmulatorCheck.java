package com.snail.antifake;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the emulator-detection library, which no registry serves: the service's interface,
 * answered in-process by EmulatorCheckService.
 */
public interface IEmulatorCheck extends IInterface {

    boolean isEmulator() throws RemoteException;

    abstract class Stub extends Binder implements IEmulatorCheck {

        public static IEmulatorCheck asInterface(IBinder binder) {
            return binder instanceof IEmulatorCheck ? (IEmulatorCheck) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
