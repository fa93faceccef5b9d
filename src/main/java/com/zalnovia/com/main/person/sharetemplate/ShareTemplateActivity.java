/*
 * Shows the team's task templates as a horizontally paged carousel of QR-code cards, where the
 * user can share a template link or save a card's QR code as an image. onCreate binds the views,
 * creates the list and presenter, asks for templates, and then sets up the carousel. The presenter
 * answers through the IShareTemplateView callbacks. One list, mTemplates, is shared by this
 * activity, the carousel adapter and the toolbar menu's adapter, so it is refilled in place. The
 * page label is recomputed whenever scrolling stops, and the menu button stays hidden until a
 * non-empty list arrives.
 */
package com.zalnovia.com.main.person.sharetemplate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.fragment.share.ShareFragment;
import com.zalnovia.com.common.fragment.share.bean.ShareObject;
import com.zalnovia.com.main.home.task.alltask.AllTaskTemplateAdapter;
import com.zalnovia.com.main.person.sharetemplate.presenter.ShareTemplatePresenter;
import com.zalnovia.com.utils.PhotoUtil;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareTemplateActivity extends NavigationBackActivity implements IShareTemplateView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_page)
    TextView mPageText;

    ShareTemplatePresenter mPresenter;
    /**
     * The single list instance handed to both adapters by reference. Reassigning it would leave
     * those adapters holding the old list, so it is only cleared and refilled.
     */
    List<TaskTemplate> mTemplates;
    ShareTemplateAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_template;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // initData must run first, because it creates mTemplates, which initView then hands to the
        // adapter.
        initData();
        initView();
    }

    private void initData() {
        // The HUD stays up until one of the template callbacks dismisses it.
        showHUD("加载中");

        mTemplates = new ArrayList<>();

        mPresenter = new ShareTemplatePresenter(this);
        mPresenter.requestTemplates();
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("表单分享", Color.parseColor("#129cff"), true, R.drawable.btn_nav_menu_w);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);
        // Hidden until onGetTemplates receives at least one template, so the menu can't be opened
        // before templates exist.
        getRightImageButton().setVisibility(View.INVISIBLE);

        mAdapter = new ShareTemplateAdapter(mTemplates);
        mAdapter.setListener(new ShareTemplateAdapter.ShareTemplateAdapterListener() {
            @Override
            public void onShareTemplate(int position) {
                shareTemplate(mTemplates.get(position));
            }

            @Override
            public void onSaveTemplateQRCode(View view, int position) {
                saveTemplateQRCode(view, mTemplates.get(position));
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(getContext(), 15)));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int offset = recyclerView.computeHorizontalScrollOffset();
                    // Integer division by the list's width gives the page. With a 1080 px wide
                    // list and an offset of 2160, page is 2 and the label reads 3/N.
                    int page = offset / recyclerView.getMeasuredWidth();

                    mPageText.setText((page + 1) + "/" + mTemplates.size());
                }
            }
        });

        // Snaps scrolling to one card at a time, which gives the paged movement the page label
        // assumes.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
    }

    @OnClick(R.id.img_btn_right)
    void showMenu() {
        ViewGroup toolBar = findViewById(R.id.tool_bar);

        // Reuses a picker layout that holds a RecyclerView and lists mTemplates through
        // AllTaskTemplateAdapter in a 280 dp tall dropdown under the toolbar.
        View view = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        int height = ScreenUtil.dip2px(getContext(), 280);
        // The final true makes the popup focusable, so it takes touches and the back key until it
        // is dismissed.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height,true);
        AllTaskTemplateAdapter adapter = new AllTaskTemplateAdapter(this, mTemplates, null);
        adapter.setListener(new AllTaskTemplateAdapter.AllTaskTemplateAdapterListener() {

            @Override
            public void onClick(int position) {
                // Selecting a row scrolls the carousel to the same index, which works because both
                // adapters read the same list.
                mRecyclerView.smoothScrollToPosition(position);
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(toolBar);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /******************************************************************************************
     * IShareTemplateView
     ******************************************************************************************/

    @Override
    public void onGetTemplates(List<TaskTemplate> templates) {
        // Refills the shared list in place so both adapters see the new items, while the view
        // updates below are posted to the UI thread.
        mTemplates.clear();
        mTemplates.addAll(templates);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();

                mAdapter.notifyDataSetChanged();
                // Shows 0/0 for an empty result and 1/N otherwise, since the carousel starts at
                // its first card.
                mPageText.setText((mTemplates.size() > 0 ? 1 : 0) + "/" + mTemplates.size());

                getRightImageButton().setVisibility(mTemplates.size() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void onGetTemplatesFailure(int code, String message) {
        // Ends the loading HUD and shows the returned message, leaving the list and page label as
        // they were.
        dismissHUD();
        showToast(message, Toast.LENGTH_SHORT);
    }

    /******************************************************************************************
     * Helper
     ******************************************************************************************/

    private void shareTemplate(TaskTemplate template) {
        Team team = DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam();
        // Prefers the team's short name and falls back to the full name when the short name is
        // null or empty. The share title becomes that name followed by the template title in
        // brackets.
        String teamName = TextUtils.isEmpty(team.getShortName()) ? team.getFullName() : team.getShortName();

        ShareObject object = new ShareObject();
        object.setTitle(teamName + "【" + template.getTitle() + "】");
        object.setContent("打开链接，立即提交工单");
        object.setWebpageUrl(template.getLink());
        object.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share_icon));

        // The share fragment carries the template link, a fixed icon bitmap and the composed
        // title, and it is added on top of root_layout rather than replacing its content.
        ShareFragment fragment = new ShareFragment(object);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.root_layout, fragment);
        transaction.commit();
    }

    private void saveTemplateQRCode(View view, TaskTemplate template) {
        // Renders the given view, which is the card's QR code layout, through its drawing cache
        // and turns that into a bitmap saved under the name "<title>_qrcode.png".
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        PhotoUtil.saveBitmap(this, bitmap, template.getTitle() + "_qrcode.png");
        showToast("二维码已保存到相册", Toast.LENGTH_LONG);
    }

    /**
     * Gives every card mSpace on both its left and right. Adjacent cards therefore sit two spaces
     * apart (30 dp with the 15 dp used above), and each end of the list gets one space.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int mSpace;

        public SpaceItemDecoration(int space){
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.left = mSpace;
            outRect.right = mSpace;
        }
    }
}
