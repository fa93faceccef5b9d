package com.zalnovia.com.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.manager.LocationUploader;
import com.zalnovia.com.common.manager.LoginManager;
import com.zalnovia.com.common.receiver.PhoneStateReceiver;
import com.zalnovia.com.enterpage.EnterPageActivity;
import com.zalnovia.com.helper.CheckVersionHelper;
import com.zalnovia.com.helper.PermissionHelper;
import com.zalnovia.com.main.home.list.HomepageFragment;
import com.zalnovia.com.main.message.list.MessageFragment;
import com.zalnovia.com.main.person.list.PersonFragment;
import com.zalnovia.com.utils.StatusBarUtil;
import com.zyq.easypermission.EasyPermissionHelper;

public class MainActivity extends BaseActivity {

    private HomepageFragment mHomepageFragment;
    private MessageFragment mMessageFragment;
    private PersonFragment mPersonFragment;

    private BGABadgeImageView mHomeImage;
    private BGABadgeImageView mMsgImage;
    private BGABadgeImageView mMeImage;

    private MainReceiver mReceiver; // 广播接收器
    private PhoneStateReceiver mPhoneStateReceiver;

    private static final int PERMISSION_LOCATION = 1000;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Icon state is updated before the fragment switch; both key off the clicked view's
            // id.
            changeSelectTab(v.getId());
            changeFragment(v.getId());
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#129cff"));
        StatusBarUtil.setStatusBarMode(this, false);

        ButterKnife.bind(this);

        // The tab views must be looked up before changeSelectTab and changeFragment, which compare
        // ids against them.
        mMsgImage = findViewById(R.id.iv_msg);
        mHomeImage = findViewById(R.id.iv_home);
        mMeImage = findViewById(R.id.iv_me);

        changeSelectTab(mHomeImage.getId());
        changeFragment(mHomeImage.getId());

        mMsgImage.setOnClickListener(mOnClickListener);
        mHomeImage.setOnClickListener(mOnClickListener);
        mMeImage.setOnClickListener(mOnClickListener);

        registerReceiver();
        checkPermissions();
        // Runs after registerReceiver, so later unread-count broadcasts also refresh the badge.
        updateMessageUnreadNumber();
        checkVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers registered in onCreate are removed here; the phone-state one uses the
        // activity's own registration, the other the local manager.
        unregisterReceiver();
    }

    // 注册广播
    private void registerReceiver() {
        mReceiver = new MainReceiver(MainActivity.this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("KICK_OUT_BROADCAST");
        filter.addAction("GET_MISC_INFO_BROADCAST");
        // These two actions only reach MainReceiver when sent through LocalBroadcastManager, not
        // as system broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);

        mPhoneStateReceiver = new PhoneStateReceiver();
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("android.intent.action.PHONE_STATE");
        registerReceiver(mPhoneStateReceiver, filter2);
    }

    // 注销广播
    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        unregisterReceiver(mPhoneStateReceiver);
    }

    public void updateMessageUnreadNumber() {
        LoginUser user = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        // The badge shows the sum of unread @ messages, unread percentage messages and to-do
        // bills; for example 2 + 0 + 3 shows "5".
        int msgNumber = user.getUnreadAtMessageNumber() + user.getUnreadPercentageMessageNumber() + user.getToDoBillNumber();
        // Zero or a negative total hides the badge instead of showing a number.
        if (msgNumber > 0) {
            mMsgImage.showTextBadge(msgNumber + "");
        } else {
            mMsgImage.hiddenBadge();
        }
    }

    /**
     * 改变选中的Tab图标颜色
     */
    private void changeSelectTab(int id) {
        if (id == mHomeImage.getId()) {
            mHomeImage.setSelected(true);
            mMsgImage.setSelected(false);
            mMeImage.setSelected(false);
        } else if (id == mMsgImage.getId()) {
            mHomeImage.setSelected(false);
            mMsgImage.setSelected(true);
            mMeImage.setSelected(false);
        } else if (id == mMeImage.getId()) {
            mHomeImage.setSelected(false);
            mMsgImage.setSelected(false);
            mMeImage.setSelected(true);
        }

        if (mHomeImage.isSelected()) {
            mHomeImage.setImageResource(R.drawable.ic_main_tab_home_selected);
        } else {
            mHomeImage.setImageResource(R.drawable.ic_main_tab_home_default);
        }

        if (mMsgImage.isSelected()){
            mMsgImage.setImageResource(R.drawable.ic_main_tab_msg_selected);
        } else {
            mMsgImage.setImageResource(R.drawable.ic_main_tab_msg_default);
        }

        if (mMeImage.isSelected()){
            mMeImage.setImageResource(R.drawable.ic_main_tab_me_selected);
        } else {
            mMeImage.setImageResource(R.drawable.ic_main_tab_me_default);
        }
    }

    /**
     * 显示响应的Fragment
     */
    private void changeFragment(int id) {
        // Each tab's fragment is created once and then only hidden or shown, so its state is kept
        // across tab switches.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 隐藏所有fragment
        hideFragments(transaction);

        if (id == mHomeImage.getId()) {
            if (mHomepageFragment == null) {
                mHomepageFragment = new HomepageFragment();
                transaction.add(R.id.fl_container, mHomepageFragment);
            } else {
                transaction.show(mHomepageFragment);
            }
        }

        if (id == mMsgImage.getId()) {
            if (mMessageFragment == null) {
                mMessageFragment = new MessageFragment();
                transaction.add(R.id.fl_container, mMessageFragment);
            } else {
                transaction.show(mMessageFragment);
            }
        }

        if (id == mMeImage.getId()) {
            if (mPersonFragment == null) {
                mPersonFragment = new PersonFragment();
                transaction.add(R.id.fl_container, mPersonFragment);
            } else {
                transaction.show(mPersonFragment);
            }
        }

        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction){
        if (mHomepageFragment != null){
            transaction.hide(mHomepageFragment);
        }

        if (mMessageFragment != null){
            transaction.hide(mMessageFragment);
        }

        if (mPersonFragment != null){
            transaction.hide(mPersonFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the task to the home screen instead of finishing this activity, so the tabs
        // stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Home键
            Intent back = new Intent(Intent.ACTION_MAIN);
            back.addCategory(Intent.CATEGORY_HOME);
            back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(back);
            // Returning false after starting the home intent keeps the default back handling from
            // running.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    // 踢下线
    public void kickOut() {
        // Logout runs before the entry page starts, so that page sees no logged-in user.
        LoginManager.getInstance().logout();
        Intent intent = new Intent(MainActivity.this, EnterPageActivity.class);
        // Clearing the task removes this activity and anything above it, so the user cannot
        // navigate back into a logged-out session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        showToast("您的账号在另一台设备上登录，您已被迫下线", Toast.LENGTH_LONG);
    }

    // 检查更新
    public void checkVersion() {
        CheckVersionHelper.getInstance().checkVersion(MainActivity.this, null);
    }

    // 检查权限
    private void checkPermissions() {
        if (PermissionHelper.hasLocationPermission()) {
            // Location upload starts only if the permission is already held and the user's details
            // have been fetched; nothing is requested here.
            LoginUser user = DataHandler.getInstance().getUserDataHandler().getLoginUser();
            // 上传地址
            if (user.isGetUserDetail()) {
                LocationUploader.getInstance().startLocation();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, MainActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the location request code are passed on to the permission helper.
        if (requestCode == PERMISSION_LOCATION) {
            EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

}
