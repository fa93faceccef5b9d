/*
 * Screen that shows one member's details. It first draws from the User passed in the intent, then
 * refreshes when the presenter returns the full record through onGetUserDetail. A RecyclerView
 * lists seven labelled fields. The header holds the avatar, name and an edit button, which is
 * shown only to users with sufficient rights. The footer holds a call button. Editing opens
 * UpdateUserActivity for a result, and onActivityResult either reloads the details or closes this
 * screen, reporting RESULT_OK to its own caller.
 */
package com.zalnovia.com.main.person.addressbook.user.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.PhoneHelper;
import com.zalnovia.com.main.person.addressbook.user.detail.presenter.IUserDetailPresenter;
import com.zalnovia.com.main.person.addressbook.user.detail.presenter.UserDetailPresenter;
import com.zalnovia.com.main.person.addressbook.user.detail.view.IUserDetailView;
import com.zalnovia.com.main.person.addressbook.user.update.UpdateUserActivity;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.Arrays;
import java.util.List;

public class UserDetailActivity extends NavigationBackActivity implements IUserDetailView {

    /**
     * This request code lets onActivityResult recognise results coming back from
     * UpdateUserActivity.
     */
    private static final int REQUEST_CODE_EDIT_USER = 1;

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    IUserDetailPresenter mPresenter;
    /**
     * Starts as the intent's User and is replaced by each detail response, so edit and phone
     * always use the latest copy.
     */
    User mUser;

    UserDetailAdapter mAdapter;
    ImageView mAvatarImage;
    TextView mNameText;
    Button mEditButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bind must happen before initView, because mRecyclerView is only assigned by
        // ButterKnife.
        ButterKnife.bind(this);

        // initData must run first, because initView hands mUser to the adapter. The intent must
        // carry the "INTENT_KEY_USER" extra, or getUserId fails on null.
        initData();
        initView();
    }

    private void initData() {
        mUser = getIntent().getParcelableExtra("INTENT_KEY_USER");
        mPresenter = new UserDetailPresenter(this);
        mPresenter.requestUserDetail(mUser.getUserId());
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        int tintColor = Color.parseColor("#129cff");

        configureToolbar("个人信息", tintColor, true);
        getTitleText().setTextColor(Color.WHITE);
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The order of these labels is the index that UserDetailAdapter.convert uses to pick which
        // User field to show, so the two lists must change together.
        List<String> data = Arrays.asList("部门", "角色", "职位", "手机号", "邮箱", "微信", "QQ");
        mAdapter = new UserDetailAdapter(R.layout.item_horizontal_subtitle, data, mUser);

        // Passing the RecyclerView with attachToRoot false gives the header layout params suited
        // to that parent without adding it; the adapter then places it.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.view_user_detail_header, mRecyclerView, false);
        mAdapter.addHeaderView(header);

        mAvatarImage = header.findViewById(R.id.iv_avatar);
        mNameText = header.findViewById(R.id.tv_name);

        mEditButton = header.findViewById(R.id.btn_edit);
        mEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit();
            }
        });

        // Admins always see the edit button. Anyone else needs their role to have right "7" and an
        // address-book scope other than personal. The short-circuit means getRole is only called
        // for non-admins.
        User currentUser = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        boolean hasRight = currentUser.isAdmin() || (currentUser.getRole().hasRight("7")
                && currentUser.getRole().getAddressBookScope() != Role.ADDRESS_BOOK_SCOPE_PERSONAL);
        mEditButton.setVisibility(hasRight ? View.VISIBLE : View.GONE);

        View footer = LayoutInflater.from(getContext()).inflate(R.layout.item_commit_button, mRecyclerView, false);
        mAdapter.addFooterView(footer);

        Button footerButton = footer.findViewById(R.id.btn_commit);
        footerButton.setText("打电话");
        footerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone();
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    private void edit() {
        Intent intent = new Intent(this, UpdateUserActivity.class);
        intent.putExtra("INTENT_KEY_USER", mUser);
        startActivityForResult(intent, REQUEST_CODE_EDIT_USER);
    }

    private void phone() {
        if (TextUtils.isEmpty(mUser.getPhoneNumber())) {
            showToast("手机号为空", Toast.LENGTH_SHORT);
            return;
        }
        PhoneHelper.phone(this, mUser.getPhoneNumber());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_detail;
    }

    @Override
    public void onGetUserDetail(final User user) {
        // mUser is replaced before the UI work is posted, so a later edit or call uses the fresh
        // record even if the runnable has not run yet.
        mUser = user;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.update(mUser);

                mNameText.setText(user.getName());

                // The check comes after the text updates and guards only the Glide call, because
                // Glide rejects loads for a destroyed activity.
                if (isDestroyed()) {
                    return;
                }

                // The avatar is center-cropped and then given 20-pixel rounded corners. The
                // placeholder shows while it loads and covers the case where no image arrives.
                Glide.with(mAvatarImage).load(user.getAvatar())
                        .transform(new CenterCrop(), new RoundedCorners(20))
                        .placeholder(R.drawable.ic_default_avatar)
                        .into(mAvatarImage);
            }
        });
    }

    @Override
    public void onGetUserDetailFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved edit refreshes the details in place; a deleted member closes them.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT_USER) {
                mPresenter.requestUserDetail(mUser.getUserId());
            }
        } else if (resultCode == RESULT_FIRST_USER) {
            if (requestCode == REQUEST_CODE_EDIT_USER) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
