/*
 * Binds DevicePickerActivity's refresh layout and wires its search bar and confirm button to
 * search() and confirm(). On unbind it releases all of these, and then the superclass does its own
 * unbinding.
 */
package com.zalnovia.com.main.home.device.picker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class DevicePickerActivity_ViewBinding extends NavigationBackActivity_ViewBinding
{
    
    private DevicePickerActivity target;
    
    private View searchBarView;
    private View confirmButtonView;
    
    public DevicePickerActivity_ViewBinding(DevicePickerActivity target)
    {
        // With only the activity given, the window's decor view is the root searched for views.
        this(target, target.getWindow().getDecorView());
    }
    
    public DevicePickerActivity_ViewBinding(final DevicePickerActivity target, View source)
    {
        super(target, source);
        
        this.target = target;
        
        // Required lookups throw if the view id is missing from the layout, so the layout must
        // contain all three ids.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        
        searchBarView = Utils.findRequiredView(source, R.id.search_bar, "method 'search'");
        // The debouncing listener suppresses rapid repeat clicks before calling into the activity.
        searchBarView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.search();
            }
        });
        confirmButtonView = Utils.findRequiredView(source, R.id.btn_right, "method 'confirm'");
        confirmButtonView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.confirm();
            }
        });
    }
    
    @Override
    public void unbind()
    {
        DevicePickerActivity target = this.target;
        // A second unbind fails here, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mRefreshLayout = null;
        
        searchBarView.setOnClickListener(null);
        searchBarView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        
        super.unbind();
    }
    
}
