/*
 * Drives the edit-goods screen. It builds the form rows, shapes the team's flat category list into
 * two-level trees, loads product detail and saves edits. It holds one Goods, mGoods, which the
 * detail response replaces and the save sends. Saving runs in this order: validation, then an
 * optional cover upload, then the edit request. Every save failure goes to
 * mView.onEditGoodsFailure.
 */
package com.zalnovia.com.main.home.goods.edit.presenter;

import android.text.TextUtils;

import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.fragment.multilevel.bean.MultiLevelOption;
import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileUploader;
import com.zalnovia.com.main.home.goods.create.bean.EditGoodsItem;
import com.zalnovia.com.main.home.goods.edit.model.EditGoodsService;
import com.zalnovia.com.main.home.goods.edit.model.GetGoodsDetailService;
import com.zalnovia.com.main.home.goods.edit.model.IEditGoods;
import com.zalnovia.com.main.home.goods.edit.model.IGetGoodsDetail;
import com.zalnovia.com.main.home.goods.edit.view.IEditGoodsView;
import com.zalnovia.com.main.home.goods.list.bean.GoodsCategory;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class EditGoodsPresenter implements IEditGoodsPresenter {

    private IEditGoodsView mView;
    private IGetGoodsDetail mIGetGoodsDetailService;
    private IEditGoods mEditGoodsService;
    private OSSFileUploader mFileUploader;
    /**
     * Starts as the constructor's Goods, whose id requestDetail uses. The fetched Goods then
     * replaces it, and commit sends it as it stands.
     */
    private Goods mGoods;

    public EditGoodsPresenter(IEditGoodsView view, Goods goods) {
        mView = view;
        mGoods = goods;
        mIGetGoodsDetailService = new GetGoodsDetailService();
        mEditGoodsService = new EditGoodsService();
        mFileUploader = new OSSFileUploader();
    }

    @Override
    public List<EditGoodsItem> loadItems() {
        String[] titles = new String[]{"商品名称", "商品分类", "商品编码", "商品单位", "商品主图", "",
                "销售价    ", "市场价    ", "成本价    ", "提成价    ",};
        String[] hints = new String[]{"请输入名称", "请选择", "请输入编码", "请输入单位", "", "",
                "请输入价格", "请输入价格", "请输入价格", "请输入价格"};
        // keys and types run parallel to titles and hints. Index 5 is the spacer row, with an
        // empty title, key 0 and type 0.
        int[] keys = new int[]{1, 2, 3, 4, 5, 0, 6, 7, 8, 9};
        int[] types = new int[]{1, 3, 4, 1, 2, 0, 5, 5, 5, 5};
        boolean[] canClicks = new boolean[]{true, true, false, false, false, false, true, false, false, false, false};
        List<EditGoodsItem> items = new ArrayList<>();
        // The loop reads at most ten entries from each array.
        int length = 10;
        // Goods with multiple specifications only show the basic info items
        if (mGoods.isMultipleSpec()) {
            // With five rows, only name, category, code, unit and cover remain. The spacer and all
            // four price rows are dropped.
            length = 5;
        }
        for (int index = 0; index < length; index++) {
            String title = titles[index];
            String hint = hints[index];
            int key = keys[index];
            int type = types[index];
            // EditGoodsItem takes this as its header flag: only type 0, the spacer, is a header.
            boolean editable = type == 0;
            boolean canClick = canClicks[index];
            items.add(new EditGoodsItem(title, hint, key, type, editable, canClick));
        }

        return items;
    }

    @Override
    public List<GoodsCategory> getCategories() {
        // Builds a two-level tree in one pass. A child is attached only if its parent was seen
        // earlier in the list, so children listed before their parent are dropped. Each root's
        // children are cleared when it is added, so repeated calls do not pile up children.
        List<GoodsCategory> options = new ArrayList<>();
        List<GoodsCategory> goodsCategories = DataHandler.getInstance().getTeamDataHandler().getGoodsCategories();
        for (int i = 0; i < goodsCategories.size(); i++) {
            final GoodsCategory category = goodsCategories.get(i);
            if (TextUtils.isEmpty(category.getParentId())) {
                // Roots are the same GoodsCategory objects that the team data handler holds, so
                // their subcategory lists change in place.
                category.getSubcategories().clear();
                options.add(category);
            } else {
                for (int j = 0; j < options.size(); j++) {
                    final GoodsCategory option = options.get(j);
                    if (option.getCategoryId().equals(category.getParentId())) {
                        option.getSubcategories().add(category);
                    }
                }
            }
        }

        return options;
    }

    /**
     * This uses the same rule as getCategories: a child attaches only to a root seen earlier. It
     * builds fresh MultiLevelOption objects keyed by category id, so the cached categories are
     * left unchanged. A category whose parent is itself a child matches no root and is dropped.
     */
    @Override
    public List<MultiLevelOption> getCategoryOptions() {
        List<MultiLevelOption> options = new ArrayList<>();
        List<GoodsCategory> goodsCategories = DataHandler.getInstance().getTeamDataHandler().getGoodsCategories();
        for (int i = 0; i < goodsCategories.size(); i++) {
            final GoodsCategory category = goodsCategories.get(i);
            MultiLevelOption option = new MultiLevelOption();
            option.setTitle(category.getTitle());
            option.setKey(category.getCategoryId());
            if (TextUtils.isEmpty(category.getParentId())) {
                options.add(option);
            } else {
                for (int j = 0; j < options.size(); j++) {
                    final MultiLevelOption parent = options.get(j);
                    if (parent.getKey().equals(category.getParentId())) {
                        parent.getItems().add(option);
                    }
                }
            }
        }

        return options;
    }

    @Override
    public void requestDetail() {
        // The request uses the id of the current mGoods.
        mIGetGoodsDetailService.requestDetail(mGoods.getGoodsId(), new IGetGoodsDetail.Callback() {

            @Override
            public void onGetGoodsDetail(Goods goods) {
                // The view gets the very object that commit later sends, so changes made to it are
                // what gets saved.
                mGoods = goods;
                mView.onGetGoodsDetail(goods);
            }

            @Override
            public void onGetGoodsDetailFailure(int code, String info) {
                mView.onGetGoodsDetailFailure(code, info);

            }
        });

    }

    @Override
    public void editGoods() {
        if (!isValidInfo())
            return;
        // A local cover image must be uploaded before committing
        if (!TextUtils.isEmpty(mGoods.getCover()) && !mGoods.getCover().startsWith("http")) {
            uploadCover();
        } else {
            commit();
        }
    }

    /**
     * Checks name, then category, then sale price. The first failure reports code 0 with its
     * message and stops. A sale price of exactly 0 counts as missing.
     */
    private boolean isValidInfo() {
        if (TextUtils.isEmpty(mGoods.getName())) {
            mView.onEditGoodsFailure(0, "请填写商品名称");
            return false;
        }

        if (mGoods.getCategory() == null) {
            mView.onEditGoodsFailure(0, "请选择商品分类");
            return false;
        }

        if (mGoods.getSalePrice() == 0) {
            mView.onEditGoodsFailure(0, "请填写商品销售价");
            return false;
        }

        return true;
    }

    /**
     * The upload is named by FileUtil.getServerFileName("jpg", true). On success,
     * file.getFileUrl() is copied into the cover, so the edit sends whatever URL the uploader left
     * on the file.
     */
    public void uploadCover() {
        final OSSFile file = new OSSFile();
        file.setFileUrl(mGoods.getCover());
        file.setFileName(FileUtil.getServerFileName("jpg", true));
        mFileUploader.uploadFile(file, new OSSFileUploader.Callback() {
            @Override
            public void onUploadFileProgress(float progress) {

            }

            @Override
            public void onUploadFileSuccess() {
                mGoods.setCover(file.getFileUrl());
                commit();
            }

            @Override
            public void onUploadFileFailure(int code, String info) {
                // An upload failure is reported as an edit failure, and commit is not attempted.
                mView.onEditGoodsFailure(code, info);

            }
        });
    }

    /**
     * Sends mGoods with no checks of its own. Calling it directly skips both validation and the
     * cover upload.
     */
    public void commit() {
        mEditGoodsService.editGoods(mGoods, new IEditGoods.Callback() {

            @Override
            public void onEditGoodsSuccess() {
                mView.onEditGoodsSuccess();
            }

            @Override
            public void onEditGoodsFailure(int code, String info) {
                mView.onEditGoodsFailure(code, info);
            }
        });
    }
}
