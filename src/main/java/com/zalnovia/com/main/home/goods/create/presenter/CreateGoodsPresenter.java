/*
 * Drives the create-goods screen. It builds the form rows, turns the team's flat category list
 * into two-level trees for pickers, and runs submission on the Goods the view fills in. Submitting
 * checks required values, uploads a local cover if one is set, writes the uploaded URL back to the
 * Goods, and only then posts it through the service. Every failure, local or remote, reaches the
 * view through onCreateGoodsFailure, with code 0 for local checks.
 */
package com.zalnovia.com.main.home.goods.create.presenter;

import android.text.TextUtils;

import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.fragment.multilevel.bean.MultiLevelOption;
import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileUploader;
import com.zalnovia.com.main.home.goods.create.bean.EditGoodsItem;
import com.zalnovia.com.main.home.goods.create.model.CreateGoodsService;
import com.zalnovia.com.main.home.goods.create.model.ICreateGoods;
import com.zalnovia.com.main.home.goods.create.view.ICreateGoodsView;
import com.zalnovia.com.main.home.goods.list.bean.GoodsCategory;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateGoodsPresenter implements ICreateGoodsPresenter {

    private ICreateGoodsView mView;
    private ICreateGoods mCreateGoodsService;
    private Goods mGoods;

    private OSSFileUploader mFileUploader;

    public CreateGoodsPresenter(ICreateGoodsView view, Goods goods) {
        mView = view;
        mGoods = goods;
        mCreateGoodsService = new CreateGoodsService();
        mFileUploader = new OSSFileUploader();
    }

    @Override
    public List<EditGoodsItem> loadItems() {
        // Parallel arrays: entry i of each builds row i, and the loop runs over title_spaces, so
        // every other array needs at least as many entries.
        String[] title_spaces = new String[]{"商品名称", "商品分类", "商品编码", "商品单位", "商品主图", "", "销售价    ", "市场价    ", "成本价    ", "提成价    "};
        String[] hints = new String[]{"请输入名称", "请选择", "请输入编码", "请输入单位", "", "", "请输入价格", "请输入价格", "请输入价格", "请输入价格"};
        int[] types = new int[]{EditGoodsItem.EDIT_GOODS_ITEM_TYPE_NAME, EditGoodsItem.EDIT_GOODS_ITEM_TYPE_CATEGORY,
                EditGoodsItem.EDIT_GOODS_ITEM_TYPE_CODE, EditGoodsItem.EDIT_GOODS_ITEM_TYPE_UNIT,
                EditGoodsItem.EDIT_GOODS_ITEM_TYPE_COVER, EditGoodsItem.EDIT_GOODS_ITEM_TYPE_HEADER,
                EditGoodsItem.EDIT_GOODS_ITEM_TYPE_SALES_PRICE, EditGoodsItem.EDIT_GOODS_ITEM_TYPE_MARKET_PRICE,
                EditGoodsItem.EDIT_GOODS_ITEM_TYPE_COST_PRICE, EditGoodsItem.EDIT_GOODS_ITEM_TYPE_SETTLE_PRICE};
        int[] field_types = new int[]{EditGoodsItem.EDIT_GOODS_FIELD_TYPE_SINGLE_LINE, EditGoodsItem.EDIT_GOODS_FIELD_TYPE_SUBTITLE,
                EditGoodsItem.EDIT_GOODS_FIELD_TYPE_SCANNER, EditGoodsItem.EDIT_GOODS_FIELD_TYPE_SINGLE_LINE,
                EditGoodsItem.EDIT_GOODS_FIELD_TYPE_IMAGE, EditGoodsItem.EDIT_GOODS_FIELD_TYPE_HEADER,
                EditGoodsItem.EDIT_GOODS_FIELD_TYPE_NUMBER, EditGoodsItem.EDIT_GOODS_FIELD_TYPE_NUMBER,
                EditGoodsItem.EDIT_GOODS_FIELD_TYPE_NUMBER, EditGoodsItem.EDIT_GOODS_FIELD_TYPE_NUMBER};
        // Name, category and sales price are required, matching the three checks in isValidInfo.
        boolean[] isRequired = new boolean[]{true, true, false, false, false,
                false, true, false, false, false, false};
        List<EditGoodsItem> data = new ArrayList<>();
        for (int i = 0; i < title_spaces.length; i++) {
            String title = title_spaces[i];
            String hint = hints[i];
            int type = types[i];
            int field_type = field_types[i];
            boolean is_required = isRequired[i];
            // Index 5 has field type HEADER, so it becomes a header row with empty title and hint,
            // and its getItemType returns -99.
            data.add(new EditGoodsItem(title, hint, type, field_type, field_type == EditGoodsItem.EDIT_GOODS_FIELD_TYPE_HEADER, is_required));
        }
        return data;
    }

    @Override
    public List<GoodsCategory> getCategories() {
        List<GoodsCategory> categories = new ArrayList<>();
        // Subcategories are appended to the shared GoodsCategory objects; each root's list is
        // cleared first so repeated calls rebuild it.
        List<GoodsCategory> origins = DataHandler.getInstance().getTeamDataHandler().getGoodsCategories();
        // A child is attached only to roots already collected, so a parent must come before its
        // children, and deeper levels are dropped. For example, A(root), B(parent A), C(parent B)
        // yields A holding B, and C goes nowhere.
        for (int i = 0; i < origins.size(); i++) {
            GoodsCategory category = origins.get(i);
            if (TextUtils.isEmpty(category.getParentId())) {
                category.getSubcategories().clear();
                categories.add(category);
            } else {
                for (int j = 0; j < categories.size(); j++) {
                    GoodsCategory parent = categories.get(j);
                    // A child joins every root whose id matches, so duplicate root ids each
                    // receive it.
                    if (parent.getCategoryId().equals(category.getParentId())) {
                        parent.getSubcategories().add(category);
                    }
                }
            }
        }
        return categories;
    }

    @Override
    public List<MultiLevelOption> getCategoryOptions() {
        // Same two-level build as getCategories, but on fresh MultiLevelOption objects, so nothing
        // shared needs clearing between calls.
        List<MultiLevelOption> options = new ArrayList<>();
        List<GoodsCategory> origins = DataHandler.getInstance().getTeamDataHandler().getGoodsCategories();
        for (int i = 0; i < origins.size(); i++) {
            GoodsCategory origin = origins.get(i);
            MultiLevelOption option = new MultiLevelOption();
            option.setTitle(origin.getTitle());
            option.setKey(origin.getCategoryId());

            if (TextUtils.isEmpty(origin.getParentId())) {
                options.add(option);
            } else {
                for (int j = 0; j < options.size(); j++) {
                    MultiLevelOption parent = options.get(j);
                    if (parent.getKey().equals(origin.getParentId())) {
                        parent.getItems().add(option);
                    }
                }
            }
        }
        return options;
    }

    @Override
    public void createGoods() {
        if (!isValidInfo()) {
            return;
        }
        // Without a cover there is no upload; otherwise commit waits until the upload finishes.
        if (TextUtils.isEmpty(mGoods.getCover())) {
            commit();
        } else {
            uploadCover();
        }
    }

    private boolean isValidInfo() {
        if (TextUtils.isEmpty(mGoods.getName())) {
            mView.onCreateGoodsFailure(0, "请填写商品名称");
            return false;
        }
        if (mGoods.getCategory() == null) {
            mView.onCreateGoodsFailure(0, "请选择商品分类");
            return false;
        }
        // A zero sales price counts as missing, so it cannot be submitted.
        if (mGoods.getSalePrice() == 0) {
            mView.onCreateGoodsFailure(0, "请填写商品销售价");
            return false;
        }
        return true;
    }

    public void uploadCover() {
        // Starts from the local cover path and a generated jpg server name.
        OSSFile file = new OSSFile();
        file.setFileUrl(mGoods.getCover());
        file.setFileName(FileUtil.getServerFileName("jpg", true));
        mFileUploader.uploadFile(file, new OSSFileUploader.Callback() {
            @Override
            public void onUploadFileProgress(float progress) {

            }

            @Override
            public void onUploadFileSuccess() {
                // The cover becomes whatever URL the OSSFile holds after upload, so the request
                // sends that value instead of the local path.
                mGoods.setCover(file.getFileUrl());
                commit();
            }

            @Override
            public void onUploadFileFailure(int retCode, String msg) {
                // An upload failure ends the flow, and commit is not reached.
                mView.onCreateGoodsFailure(retCode, msg);
            }
        });
    }

    /**
     * Posts mGoods as it stands; createGoods validates first because the service needs a category.
     */
    public void commit() {
        mCreateGoodsService.createGoods(mGoods, new ICreateGoods.Callback() {
            @Override
            public void onCreateGoodsSuccess() {
                mView.onCreateGoodsSuccess();
            }

            @Override
            public void onCreateGoodsFailure(int retCode, String msg) {
                mView.onCreateGoodsFailure(retCode, msg);
            }
        });
    }

}
