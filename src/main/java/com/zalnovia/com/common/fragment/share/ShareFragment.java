package com.zalnovia.com.common.fragment.share;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.fragment.share.bean.ShareObject;
import com.zalnovia.com.databinding.FragmentShareBinding;
import com.zalnovia.com.helper.WeChatHelper;

/**
 * Share panel laid over the caller's root_layout: shares the ShareObject to a WeChat friend or the
 * WeChat moments, or by SMS or email (title, text and link). Tapping outside the panel closes it.
 */
public class ShareFragment extends BaseFragment {

    private final ShareObject mShareObject;
    private FragmentShareBinding mBinding;

    // Used by the fragment manager when the screen is recreated; BaseActivity then restarts the
    // app from the splash screen, so the restored panel is never shown.
    public ShareFragment() {
        this(null);
    }

    public ShareFragment(ShareObject shareObject) {
        mShareObject = shareObject;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentShareBinding.inflate(inflater, container, false);
        mBinding.rootLayout.setOnClickListener(v -> dismiss());
        mBinding.btnWechatFriend.setOnClickListener(v -> shareToWeChat(SendMessageToWX.Req.WXSceneSession));
        mBinding.btnTimeLine.setOnClickListener(v -> shareToWeChat(SendMessageToWX.Req.WXSceneTimeline));
        mBinding.btnSms.setOnClickListener(v -> shareBySms());
        mBinding.btnEmail.setOnClickListener(v -> shareByEmail());
        return mBinding.getRoot();
    }

    private void shareToWeChat(int scene) {
        WeChatHelper.getInstance().share(mShareObject, scene);
        dismiss();
    }

    private void shareBySms() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", getShareText());
        startShareActivity(intent);
    }

    private void shareByEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, mShareObject.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, getShareText());
        startShareActivity(intent);
    }

    private String getShareText() {
        return mShareObject.getTitle() + "\n" + mShareObject.getContent() + "\n" + mShareObject.getWebpageUrl();
    }

    private void startShareActivity(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("没有可用的应用", Toast.LENGTH_SHORT);
        }
        dismiss();
    }

    private void dismiss() {
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
