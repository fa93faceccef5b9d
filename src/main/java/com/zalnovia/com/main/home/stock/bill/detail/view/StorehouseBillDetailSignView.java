/*
 * Shows a signature entry: a title, a signer text with "--" as its hint, and the signature image
 * loaded by Glide. The constructor only inflates the layout and binds the fields; all content
 * arrives through update.
 */
package com.zalnovia.com.main.home.stock.bill.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalnovia.com.R;

public class StorehouseBillDetailSignView extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_content)
    TextView contentText;
    @BindView(R.id.iv_sign)
    ImageView signImage;

    public StorehouseBillDetailSignView(@NonNull Context context) {
        this(context, null);
    }

    public StorehouseBillDetailSignView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.item_storehouse_bill_detail_sign_view, this);
        ButterKnife.bind(this);
    }

    public void update(String title, String content, String signUrl) {
        titleText.setText(title);
        contentText.setText(content);
        // The hint shows only while the content is empty, so an unsigned bill reads "--".
        contentText.setHint("--");
        // The image is hidden for an empty URL. Glide is still called either way and uses sign_bg
        // as the placeholder while loading.
        if (TextUtils.isEmpty(signUrl)) {
            signImage.setVisibility(GONE);
        } else {
            signImage.setVisibility(VISIBLE);
        }
        Glide.with(signImage)
                .load(signUrl)
                .placeholder(R.drawable.sign_bg)
                .into(signImage);
    }
}
