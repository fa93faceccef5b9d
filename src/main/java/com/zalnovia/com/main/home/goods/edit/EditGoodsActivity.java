package com.zalnovia.com.main.home.goods.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.activity.scanner.ScannerActivity;
import com.zalnovia.com.common.fragment.multilevel.MultiLevelPickerFragment;
import com.zalnovia.com.main.home.goods.create.bean.EditGoodsItem;
import com.zalnovia.com.main.home.goods.create.presenter.CreateGoodsPresenter;
import com.zalnovia.com.main.home.goods.create.presenter.ICreateGoodsPresenter;
import com.zalnovia.com.main.home.goods.create.view.ICreateGoodsView;
import com.zalnovia.com.main.home.goods.edit.presenter.EditGoodsPresenter;
import com.zalnovia.com.main.home.goods.edit.presenter.IEditGoodsPresenter;
import com.zalnovia.com.main.home.goods.edit.view.IEditGoodsView;
import com.zalnovia.com.main.home.goods.list.bean.GoodsCategory;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the goods passed under INTENT_KEY_GOODS, or creates a new one when none is passed. Ends
 * with RESULT_OK once the server has saved it.
 */
public class EditGoodsActivity extends NavigationBackActivity implements IEditGoodsView, ICreateGoodsView {

    /**
     * Request codes tell the cover picker and the scanner results apart in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_COVER = 1;
    private static final int REQUEST_CODE_SCAN_CODE = 2;

    RecyclerView mRecyclerView;
    EditGoodsAdapter mAdapter;

    Goods mGoods;
    List<EditGoodsItem> mItems;
    List<GoodsCategory> mCategories;
    /**
     * Exactly one presenter is set: edit when goods were passed, create otherwise; the code tells
     * the modes apart by mEditPresenter == null.
     */
    IEditGoodsPresenter mEditPresenter;
    ICreateGoodsPresenter mCreatePresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because initView reads mItems, mGoods and mEditPresenter.
        initData();
        initView();
    }

    private void initData() {
        mGoods = getIntent().getParcelableExtra("INTENT_KEY_GOODS");
        if (mGoods == null) {
            mGoods = new Goods();
            mCreatePresenter = new CreateGoodsPresenter(this, mGoods);
            mItems = mCreatePresenter.loadItems();
            mCategories = mCreatePresenter.getCategories();
        } else {
            mEditPresenter = new EditGoodsPresenter(this, mGoods);
            mItems = mEditPresenter.loadItems();
            mCategories = mEditPresenter.getCategories();
            // Details arrive later in onGetGoodsDetail; until then the form shows the goods as
            // passed.
            mEditPresenter.requestDetail();
        }
    }

    private void initView() {
        configureToolbar(mEditPresenter == null ? "新建商品" : "编辑商品", true, "保存");
        getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        mRecyclerView = findViewById(R.id.recycler_view);
        mAdapter = new EditGoodsAdapter(mItems, mGoods);
        mAdapter.setListener(new EditGoodsAdapter.EditGoodsAdapterListener() {
            @Override
            public void onSelectCategory() {
                selectCategory();
            }

            @Override
            public void onSelectCover() {
                Intent intent = new PhotoPickerActivity.IntentBuilder(EditGoodsActivity.this).maxChooseCount(1).build();
                startActivityForResult(intent, REQUEST_CODE_SELECT_COVER);
            }

            @Override
            public void onScanCode() {
                startActivityForResult(new Intent(EditGoodsActivity.this, ScannerActivity.class), REQUEST_CODE_SCAN_CODE);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void selectCategory() {
        KeyboardUtil.hideKeyboard(this);
        List<String> selectedTitles = new ArrayList<>();
        // Titles go in level order, and a second title is added only under a first, so the picker
        // preselects a valid path.
        if (mGoods.getCategory() != null && mGoods.getCategory().getTitle() != null) {
            selectedTitles.add(mGoods.getCategory().getTitle());
            if (mGoods.getSecondCategory() != null && mGoods.getSecondCategory().getTitle() != null) {
                selectedTitles.add(mGoods.getSecondCategory().getTitle());
            }
        }
        MultiLevelPickerFragment fragment = MultiLevelPickerFragment.newInstance("商品分类",
                mEditPresenter == null ? mCreatePresenter.getCategoryOptions() : mEditPresenter.getCategoryOptions(), selectedTitles);
        fragment.setListener(new MultiLevelPickerFragment.MultiLevelPickerFragmentListener() {
            @Override
            public void onSelectOptions(List<String> options) {
            }

            // The option titles above are ignored; the chosen category is set from these indexes.
            @Override
            public void onSelectIndexes(List<Integer> indexes) {
                // Indexes walk the same two-level tree the options were built from.
                GoodsCategory category = mCategories.get(indexes.get(0));
                mGoods.setCategory(category);
                // A single index clears the subcategory, so an old second level never stays under
                // a new first.
                mGoods.setSecondCategory(indexes.size() > 1 ? category.getSubcategories().get(indexes.get(1)) : null);
                mAdapter.notifyDataSetChanged();
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added over root_layout and not put on the back stack.
        transaction.add(R.id.root_layout, fragment);
        transaction.commit();
    }

    private void commit() {
        KeyboardUtil.hideKeyboard(this);
        // The HUD goes up before the request; on success onSaved finishes the activity.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
        if (mEditPresenter == null) {
            mCreatePresenter.createGoods();
        } else {
            mEditPresenter.editGoods();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or scan changes nothing; data is read only on RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_COVER) {
            List<String> photos = PhotoPickerActivity.getSelectedPhotos(data);
            // Only the first photo is used, matching the picker's limit of one.
            if (photos.size() > 0) {
                mGoods.setCover(photos.get(0));
            }
        } else if (requestCode == REQUEST_CODE_SCAN_CODE) {
            mGoods.setSNO(data.getStringExtra(ScannerActivity.SCAN_RESULT_KEY));
        }
        // Redraws the whole form so the cover or code row shows the new value.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGoodsDetail(final Goods goods) {
        // Posted to the UI thread, as this may be called from a network callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The presenter edits and sends this fetched goods from now on.
                mGoods = goods;
                mAdapter.setGoods(goods);
            }
        });
    }

    @Override
    public void onGetGoodsDetailFailure(int code, String info) {
        showToast(info, Toast.LENGTH_SHORT);
    }

    @Override
    public void onEditGoodsSuccess() {
        onSaved();
    }

    @Override
    public void onEditGoodsFailure(int code, String info) {
        showToast(info, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCreateGoodsSuccess() {
        onSaved();
    }

    @Override
    public void onCreateGoodsFailure(int retCode, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    private void onSaved() {
        showToast("保存成功", Toast.LENGTH_SHORT);
        // RESULT_OK tells the caller that the server saved the goods.
        setResult(RESULT_OK);
        finish();
    }
}
