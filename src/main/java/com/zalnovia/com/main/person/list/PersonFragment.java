/*
 * Builds a personal page: a RecyclerView of menu rows from the presenter, topped by a header with
 * the logged-in user's avatar, name and work status. Tapping a row opens another screen. Tapping
 * the header opens user info, and tapping its status views opens a work-status picker whose choice
 * goes to the presenter. A local broadcast receiver, registered for each view and removed in
 * onDestroyView, triggers onRefreshUserInfo, which reloads the header and rows. The presenter
 * reports failed status updates through onUpdateWorkStatusFailed. For users with enough rights, a
 * one-time address-book guide popup may appear.
 */
package com.zalnovia.com.main.person.list;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.bean.WorkStatus;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.GuideHelper;
import com.zalnovia.com.main.person.addressbook.list.AddressBookActivity;
import com.zalnovia.com.main.person.list.bean.PersonItem;
import com.zalnovia.com.main.person.list.bean.PersonSection;
import com.zalnovia.com.main.person.list.presenter.IPersonPresenter;
import com.zalnovia.com.main.person.list.presenter.PersonPresenter;
import com.zalnovia.com.main.person.list.receiver.PersonReceiver;
import com.zalnovia.com.main.person.list.view.IPersonView;
import com.zalnovia.com.main.person.percentage.PercentageActivity;
import com.zalnovia.com.main.person.role.list.RoleActivity;
import com.zalnovia.com.main.person.setting.list.SettingActivity;
import com.zalnovia.com.main.person.sharetemplate.ShareTemplateActivity;
import com.zalnovia.com.main.person.userinfo.list.UserInfoActivity;
import com.zalnovia.com.main.person.wallet.wallet.WalletActivity;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonFragment extends BaseFragment implements IPersonView {
    /**
     * Request code for the user info screen; onActivityResult matches it to refresh the header.
     */
    private static final int REQUEST_CODE_USER_INFO = 1;

    @BindView(R.id.rv_person)
    RecyclerView mRecyclerView;

    PersonAdapter mAdapter;
    /**
     * This list backs both the adapter and the item click lookup, so on refresh it is replaced
     * together with the adapter's data.
     */
    List<PersonSection> mItems;

    View mHeaderView;

    PersonReceiver mReceiver;

    IPersonPresenter mPresenter;

    public PersonFragment() {
        // The presenter is created only here, so it lives as long as the fragment instance, across
        // any recreation of its view.
        mPresenter = new PersonPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in onViewCreated and removal here, so each view has exactly one
        // registered receiver.
        unregisterReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_person, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Items must be loaded before initView hands mItems to the adapter, and initView must run
        // before showGuide and updateHeader, which use the fragment's view and mHeaderView.
        mItems = mPresenter.loadItems();
        initView();
        registerReceiver();
        showGuide();
        updateHeader();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PersonAdapter(R.layout.item_space, R.layout.item_personal, mItems);
        mAdapter.setOnItemClickListener(mOnItemClickListener);

        // Inflated against the RecyclerView with attachToRoot false, so it gets list layout params
        // while the adapter adds it as a header.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_personal_header, mRecyclerView, false);
        mHeaderView.setOnClickListener(mOnClickListener);
        // The header root and both status views share one listener, which picks the action from
        // the clicked view's id.
        mHeaderView.findViewById(R.id.tv_status_title).setOnClickListener(mOnClickListener);
        mHeaderView.findViewById(R.id.tv_status).setOnClickListener(mOnClickListener);
        mAdapter.addHeaderView(mHeaderView);

        mRecyclerView.setAdapter(mAdapter);
    }

    private void showGuide() {
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        if (user == null) {
            return;
        }
        Role role = user.getRole();
        // The guide is only for admins or users whose role has right "7"; everyone else returns
        // here, as does anyone who has already seen the guide.
        if (!user.isAdmin() && (role == null || !role.hasRight("7"))) {
            return;
        }
        if (GuideHelper.isShownAddressBookGuide(getContext())) {
            return;
        }
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.view_person_address_book_guide, null);
        ViewGroup addressBookLayout = customView.findViewById(R.id.addressbook_layout);
        // Without right "22", the address-book entry is pushed 210dp down from the top of the
        // guide layout.
        if (!mPresenter.hasRight("22")) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) addressBookLayout.getLayoutParams();
            lp.topMargin = ScreenUtil.dip2px(getContext(), 210);
            addressBookLayout.setLayoutParams(lp);
        }
        PopupWindow window = GuideHelper.showAddressBookGuide(getContext(), customView, getView());
        // Tapping the entry closes the popup and then opens the address book, the same screen the
        // address-book row opens.
        addressBookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                lookForAddressBook();
            }
        });
    }

    private void registerReceiver() {
        mReceiver = new PersonReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("GET_USER_INFO_BROADCAST");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void onRefreshUserInfo() {
        // The work is posted to the UI thread because it touches views and the adapter.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateHeader();
                mItems = mPresenter.loadItems();
                // setNewInstance hands the adapter the new list, so the adapter and mItems point
                // at the same object for the click listener.
                mAdapter.setNewInstance(mItems);
            }
        });
    }

    @Override
    public void onUpdateWorkStatusFailed(int errorCode, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    private void updateHeader() {
        CircularImageView avatarImg = mHeaderView.findViewById(R.id.iv_avatar);
        TextView nameText = mHeaderView.findViewById(R.id.tv_personal_name);
        TextView statusTitleText = mHeaderView.findViewById(R.id.tv_status_title);
        TextView statusText = mHeaderView.findViewById(R.id.tv_status);

        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        // With no logged-in user, the header keeps whatever it showed before.
        if (user == null) {
            return;
        }
        Glide.with(avatarImg).load(user.getAvatar()).placeholder(R.drawable.ic_default_avatar).into(avatarImg);
        nameText.setText(user.getName());
        // A missing status or a status id of 0 counts as unset: the title is hidden and a prompt
        // to set a status appears on a white background with 10dp rounding.
        if (user.getWorkStatus() == null || user.getWorkStatus().getStatusId() == 0) {
            statusTitleText.setVisibility(View.GONE);

            statusText.setText("+设置工作状态");
            statusText.setBackground(ShapeUtils.getRoundRectDrawable(ScreenUtil.dip2px(getActivity(), 10), Color.WHITE, false, 3));
        } else {
            statusTitleText.setVisibility(View.VISIBLE);

            statusText.setText(user.getWorkStatus().getText());

            int radius = ScreenUtil.dip2px(getActivity(), 13);
            String color = user.getWorkStatus().getColor();
            // Only color strings exactly 7 characters long are used; for example "#12ab34" tints
            // the background, while "#fff" or null falls back to white.
            if (color == null  || color.length() != 7) {
                color = "#ffffff";
            }
            Drawable background = ShapeUtils.getRoundRectDrawable(radius, Color.parseColor(color), true, 1);
            statusText.setBackground(background);
        }
    }

    private void updateWorkStatus() {
        final List<WorkStatus> statusList = DataHandler.getInstance().getTeamDataHandler().getStatusList();
        final List<WorkStatus> options = new ArrayList<>();
        // A blank WorkStatus labelled "no status" sits at index 0, so a picker index i above 0
        // maps to statusList[i - 1]. With two statuses in the list, options has 3 entries and
        // choosing index 2 picks statusList[1].
        WorkStatus status = new WorkStatus();
        status.setText("无状态");
        options.add(status);
        options.addAll(statusList);

        OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The bounds check guards the index before the chosen status is sent to the
                // presenter.
                if (options1 < options.size()) {
                    WorkStatus status = options.get(options1);
                    mPresenter.updateWorkStatus(status);
                }
            }
        }).build();
        pickerView.setPicker(options);
        pickerView.show();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.root_layout:
                    lookForUserInfo();
                    break;

                case R.id.tv_status_title:
                case R.id.tv_status:
                    updateWorkStatus();
                    break;
            }
        }
    };

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The position indexes mItems directly; header sections are ignored, and every other
            // section carries a PersonItem.
            PersonSection section = mItems.get(position);
            if (!section.isHeader()) {
                PersonItem item = (PersonItem) section.getObject();
                switch (item.getType()) {

                    // Wallet falls through to distribution, so both rows open the wallet screen.
                    case PersonItem.PERSON_ITEM_WALLET:

                    case PersonItem.PERSON_ITEM_DISTRIBUTION:
                        lookForWallet();
                        break;

                    case PersonItem.PERSON_ITEM_ADDRESSBOOK:
                        lookForAddressBook();
                        break;

                    case PersonItem.PERSON_ITEM_ROLE:
                        lookForRole();
                        break;
                    case PersonItem.PERSON_ITEM_PERCENTAGE:
                        lookFoPercentage();
                        break;

                    case PersonItem.PERSON_ITEM_SHARE:
                        share();
                        break;

                    case PersonItem.PERSON_ITEM_SETTING:
                        setting();
                        break;
                }
            }
        }
    };

    private void setting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    private void lookForWallet() {
        startActivity(new Intent(getActivity(), WalletActivity.class));
    }

    private void lookFoPercentage() {
        startActivity(new Intent(getActivity(), PercentageActivity.class));
    }

    private void lookForUserInfo() {
        // Started for a result so that onActivityResult can redraw the header when the user info
        // screen returns.
        startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), REQUEST_CODE_USER_INFO);
    }

    private void lookForAddressBook() {
        startActivity(new Intent(getActivity(), AddressBookActivity.class));
    }

    private void lookForRole() {
        startActivity(new Intent(getActivity(), RoleActivity.class));
    }

    private void share() {
        startActivity(new Intent(getActivity(), ShareTemplateActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The header is redrawn for any result code, because updateHeader rereads the login user
        // from DataHandler every time.
        if (requestCode == REQUEST_CODE_USER_INFO) {
            updateHeader();
        }
    }
}
