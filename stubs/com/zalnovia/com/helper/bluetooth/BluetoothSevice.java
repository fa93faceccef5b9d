/* Stand-in for the app's Bluetooth printer service (a device: no Bluetooth printer here): a scan finds no printers, connecting reports failure, and write() keeps the ESC/POS bytes it was given but, with no printer connected, returns false. */
package com.zalnovia.com.helper.bluetooth;

import java.util.ArrayList;
import java.util.List;

/**
 * One service for the whole app. Screens add a listener while they show; the service tells every
 * listener what happened (scan results, connecting, connected, failed).
 */
public class BluetoothSevice {

    public interface BluetoothSeviceListener {
        void onNotSupportBluetooth();

        void onBluetoothDisabled();

        void onFoundDevice(BLEDevice device);

        void onConnecting(BLEDevice device);

        void onConnectSuccess(BLEDevice device);

        void onConnectFailed(BLEDevice device);

        void onRequestPermission(String[] permissions);
    }

    private static BluetoothSevice sInstance;

    private final List<BluetoothSeviceListener> mListeners = new ArrayList<>();
    private BLEDevice mConnectedDevice;
    private boolean mScanning;
    private byte[] mLastData;

    public static synchronized BluetoothSevice getInstance() {
        if (sInstance == null) {
            sInstance = new BluetoothSevice();
        }
        return sInstance;
    }

    public void addListener(BluetoothSeviceListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(BluetoothSeviceListener listener) {
        mListeners.remove(listener);
    }

    /** Starts Bluetooth and a scan for printers. */
    public void start() {
        startScan();
    }

    /** There are no printers around: the scan reports none. */
    public void startScan() {
        mScanning = true;
    }

    public void stopScan() {
        mScanning = false;
    }

    public boolean isScanning() {
        return mScanning;
    }

    /** No printer answers: every listener hears connecting, then failure. */
    public void connectDevice(BLEDevice device) {
        stopScan();
        for (BluetoothSeviceListener listener : new ArrayList<>(mListeners)) {
            listener.onConnecting(device);
        }
        for (BluetoothSeviceListener listener : new ArrayList<>(mListeners)) {
            listener.onConnectFailed(device);
        }
    }

    public void disconnect() {
        mConnectedDevice = null;
    }

    /** The bytes go to the connected printer; with none connected nothing is printed. */
    public boolean write(byte[] data) {
        mLastData = data;
        return mConnectedDevice != null;
    }

    /** The bytes of the last write, whether or not a printer took them. */
    public byte[] getLastData() {
        return mLastData;
    }
}
