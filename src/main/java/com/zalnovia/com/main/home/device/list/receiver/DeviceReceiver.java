/*
 * Broadcast receiver that asks its IDeviceView to reload all devices when a device is created,
 * edited or deleted.
 */
package com.zalnovia.com.main.home.device.list.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.device.list.view.IDeviceView;

public class DeviceReceiver extends BroadcastReceiver
{
    
    private IDeviceView mView;
    
    /**
     * The no-argument constructor leaves mView null, and then onReceive does nothing.
     */
    public DeviceReceiver()
    {
        
    }
    
    public DeviceReceiver(IDeviceView view)
    {
        mView = view;
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals("CREATE_DEVICE_BROADCAST") ||
            intent.getAction().equals("EDIT_DEVICE_BROADCAST") ||
            intent.getAction().equals("DELETE_DEVICE_BROADCAST"))
        {
            if (mView != null)
            {
                mView.loadAllDevices();
            }
        }
    }
}
