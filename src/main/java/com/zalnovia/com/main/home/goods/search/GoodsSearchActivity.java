/*
 * Runs a goods search screen: the keyboard opens on the search field, and the input method's
 * search action sends the typed keyword to the presenter while the adapter shows a loading row.
 * Presenter callbacks replace or trim mGoodsList, which the adapter holds by the same reference,
 * and each then calls notifyDataSetChanged to redraw. Tapping a row opens EditGoodsActivity for a
 * result, and a successful edit re-runs the search. The row menu either toggles the goods' shelf
 * state or, after a confirm dialog, deletes it. initData must run before initView, because the
 * adapter is built on mGoodsList and its listeners call into mPresenter.
 */
package com.zalnovia.com.main.home.goods.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.ActionSheet;
import com.zalnovia.com.main.home.goods.edit.EditGoodsActivity;
import com.zalnovia.com.main.home.goods.search.presenter.GoodsSearchPresenter;
import com.zalnovia.com.main.home.goods.search.presenter.IGoodsSearchPresenter;
import com.zalnovia.com.main.home.goods.search.view.IGoodsSearchView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchActivity extends BaseActivity implements IGoodsSearchView {
    /**
     * Result rows; the same list object is handed to GoodsSearchAdapter, so changes made here are
     * what the adapter draws once it is notified.
     */
    List<Goods> mGoodsList;
    GoodsSearchAdapter mAdapter;

    IGoodsSearchPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_search)
    EditText mSearchText;

    /**
     * Request code passed by editGoods and checked in onActivityResult to recognise the edit
     * screen's result.
     */
    private final int REQUEST_CODE_EDIT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding before initView fills mSearchText and mRecyclerView, which initView uses at
        // once.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mGoodsList = new ArrayList<>();
        mPresenter = new GoodsSearchPresenter(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor,getTheme()));
        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        // Focus is requested before showSoftInput, since the input method attaches to the focused
        // view.
        mSearchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mSearchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearchText, 0);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    search();
                }
                // Returning true for every action consumes it, so the input method's default
                // handling never runs, even for actions other than search.
                return true;
            }
        });

        mAdapter = new GoodsSearchAdapter(mGoodsList);
        mAdapter.setListener(new GoodsSearchAdapter.GoodsSearchAdapterListener() {
            @Override
            public void onClick(int position) {
                editGoods(position);
            }

            @Override
            public void onShowMenu(int position) {
                showMenu(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Spacing of 20dp is converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(),20)));
    }

    private void editGoods(int position){
        Goods goods = mGoodsList.get(position);
        Intent intent = new Intent(this, EditGoodsActivity.class);
        // Goods travels as an intent extra, so it must be Serializable or Parcelable; the edit
        // screen reads it under this key.
        intent.putExtra("INTENT_KEY_GOODS",goods);
        startActivityForResult(intent,REQUEST_CODE_EDIT);
    }

    private void showMenu(int position){
        final Goods goods = mGoodsList.get(position);
        ActionSheet sheet  = new ActionSheet(getContext(),R.style.BottomSheetDialog);
        // The first item's label follows the current shelf flag, so index 0 means take off the
        // shelf when isPutaway is true and put on the shelf otherwise; index 1 is delete.
        sheet.addItems(goods.isPutaway()?"下架商品":"上架商品","删除商品");
        sheet.setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onClick(int index, String item) {
                if(index==0){
                    if(goods.isPutaway()){
                        mPresenter.outGoods(goods);
                    }else{
                        mPresenter.putawayGoods(goods);

                    }
                }else{
                    // Delete goes through a confirmation dialog first; the presenter is called
                    // only from its positive button.
                    deleteGoods(goods);
                }
            }

            @Override
            public void dismiss() {

            }
        });
        sheet.show();
    }

    private void deleteGoods(final Goods goods){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示")
                .setMessage("确认删除该商品")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.deleteGoods(goods);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create().show();
    }

    @OnClick(R.id.btn_cancel)
    void cancel(){
        finish();
    }

    private void search(){
        // Hides the keyboard and reads the field; an empty keyword clears the list without a
        // request and leaves the adapter's earlier keyword in place, so after a previous non-empty
        // search the adapter still reports its single no-results row.
        KeyboardUtil.hideKeyboard(this);
        mSearchText.clearFocus();
        String key = mSearchText.getText().toString();
        if(TextUtils.isEmpty(key)){
            mGoodsList.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Loading is set and the adapter notified before the request, so getItemCount reports the
        // single loading row until a callback clears the flag.
        mAdapter.setLoading(true);
        mAdapter.setKeyword(key);
        mAdapter.notifyDataSetChanged();
        mPresenter.searchGoods(key);
    }

    @Override
    public void onGetGoodsList(final List<Goods> goodsList) {
        // Posted to the UI thread so the list and adapter are touched only there; the old results
        // are replaced wholesale, not merged.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mGoodsList.clear();
                mGoodsList.addAll(goodsList);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetGoodsListFailure(int code, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                showToast(errMsg,Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onPutawayGoods(final Goods goods) {
        showToast("已上架",Toast.LENGTH_SHORT);
        // Changes the same instance held in mGoodsList, so the next showMenu offers the opposite
        // action; no row is re-bound here.
        goods.setPutaway(true);
    }

    @Override
    public void onOutGoods(final Goods goods) {
        showToast("已下架",Toast.LENGTH_SHORT);
        goods.setPutaway(false);
    }

    @Override
    public void onHandleGoodsStatusFailure(int code, String message) {
        showToast(message,Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteGoodsSuccess(final Goods goods) {
        showToast("删除成功",Toast.LENGTH_SHORT);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // remove uses Goods.equals and drops only the first matching element.
                mGoodsList.remove(goods);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDeleteGoodsFailure(int code, String message) {
        showToast(message,Toast.LENGTH_SHORT);
    }

    // 编辑商品成功后，重新搜索一次列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the edit screen with RESULT_CANCELED, leaves
        // the current list as it is.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQUEST_CODE_EDIT){
                // search() reads the field again, so the text currently in it is searched, not
                // necessarily the earlier keyword.
                search();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_search;
    }
}
