package com.zalnovia.com.main.home.device.detail.detail.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.ShapeUtils;

/**
 * Header of the device detail screen: name, warranty badge, serial number and repair code.
 */
public class DeviceDetailHeaderView extends FrameLayout {

    @BindView(R.id.tv_name)
    TextView mNameText;
    @BindView(R.id.tv_warranty)
    TextView mWarrantyText;
    @BindView(R.id.tv_sno)
    TextView mSnoText;
    @BindView(R.id.tv_repair_code)
    TextView mRepairCodeText;

    public DeviceDetailHeaderView(Context context) {
        this(context, null);
    }

    public DeviceDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Because this view is passed as the root, the layout is attached to this FrameLayout and
        // inflate returns the root, so header is this view itself.
        View header = inflate(context, R.layout.view_device_detail_header, this);
        // Binds the four TextViews through DeviceDetailHeaderView_ViewBinding; update needs them.
        ButterKnife.bind(header);
    }

    /**
     * device must be non-null. An empty serial number or repair code shows "--".
     */
    public void update(Device device) {
        mNameText.setText(device.getName());
        mSnoText.setText(TextUtils.isEmpty(device.getSerialNumber()) ? "--" : device.getSerialNumber());
        mRepairCodeText.setText(TextUtils.isEmpty(device.getRepairCode()) ? "--" : device.getRepairCode());

        // 保修状态: 无保修截止日期为未知，否则按isUnderWarranty显示保内/保外
        int radius = ScreenUtil.dip2px(getContext(), 5);
        // A missing expire date wins over isUnderWarranty, so the badge reads 未知 even when that
        // flag is set.
        if (TextUtils.isEmpty(device.getExpireDate())) {
            mWarrantyText.setText("未知");
            mWarrantyText.setBackground(ShapeUtils.getRoundRectDrawable(radius, Color.parseColor("#607D8A"), true, 0));
        } else if (device.isUnderWarranty()) {
            mWarrantyText.setText("保内");
            mWarrantyText.setBackground(ShapeUtils.getRoundRectDrawable(radius, Color.parseColor("#00cc00"), true, 0));
        } else {
            mWarrantyText.setText("保外");
            mWarrantyText.setBackground(ShapeUtils.getRoundRectDrawable(radius, Color.parseColor("#ff6600"), true, 0));
        }
    }
}
