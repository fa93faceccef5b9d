/*
 * Holds the bill being created and the form fields shown by the view, and keeps the two in step as
 * the user types text, picks goods or picks a related user. loadFields must run before any other
 * handler, because every handler indexes into mFields. Goods changes recompute the goods field's
 * totals and ask the view to redraw. commit checks required fields in order and, only if all are
 * filled, passes the bill to CreateStorehouseBillService, forwarding its result to the view.
 */
package com.zalnovia.com.main.home.stock.bill.create.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.helper.beanparser.StorehouseBillParser;
import com.zalnovia.com.main.home.stock.bill.create.model.CreateStorehouseBillService;
import com.zalnovia.com.main.home.stock.bill.create.model.ICreateStorehouseBill;
import com.zalnovia.com.main.home.stock.bill.create.view.ICreateStorehouseBillView;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailBaseField;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailGoodsField;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailTextField;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;

import java.util.List;

public class CreateStorehouseBillPresenter implements ICreateStorehouseBillPresenter {
    private Context mContext;
    private ICreateStorehouseBillView mView;
    private ICreateStorehouseBill mCreateService;

    private StorehouseBill mBill;
    /**
     * Set by loadFields; field indexes passed in by the view are positions in this list.
     */
    private List<StorehouseBillDetailBaseField> mFields;

    public CreateStorehouseBillPresenter(Context context, ICreateStorehouseBillView view, StorehouseBill bill) {
        mContext = context;
        mView = view;
        mBill = bill;

        mCreateService = new CreateStorehouseBillService();
    }

    @Override
    public void detachView() {
    }

    @Override
    public List<StorehouseBillDetailBaseField> loadFields(int billType) {
        mFields = StorehouseBillParser.parseFields(mContext, billType);
        return mFields;
    }

    @Override
    public void onInputContent(int fieldIndex, String content) {
        // The field at fieldIndex must be a text field; the content is stored on it for redisplay
        // and copied onto the bill only for the client and remark types.
        StorehouseBillDetailTextField textField = (StorehouseBillDetailTextField)mFields.get(fieldIndex);
        textField.setContent(content);

        // field type 5: client, 3: remark
        if(textField.getType() == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_CLIENT) {
            // Each input replaces any earlier client with a fresh Client carrying only the typed
            // name.
            Client client = new Client();
            client.setName(content);
            mBill.setClient(client);
        } else if(textField.getType() == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_REMARK) {
            mBill.setRemark(content);
        }
    }

    @Override
    public void onSelectGoods(Intent data) {
        Bundle bundle = data.getExtras();

        // The picker result carries the goods field's index and the full selected list, which
        // replaces the current goods rather than merging with them.
        int fieldIndex = bundle.getInt("INTENT_KEY_FIELD_INDEX");
        StorehouseBillDetailGoodsField goodsField = (StorehouseBillDetailGoodsField)mFields.get(fieldIndex);
        List<Goods> goodsList = bundle.getParcelableArrayList("INTENT_KEY_SELECTED_GOODS");
        goodsField.setGoodsList(goodsList);
        mBill.setGoodsList(goodsList);

        calculateAmount(goodsField);

        mView.notifyDataSetChanged();
    }

    @Override
    public void onRemoveGoods(int fieldIndex, int position) {
        StorehouseBillDetailGoodsField goodsField = (StorehouseBillDetailGoodsField)mFields.get(fieldIndex);
        // Removes from the bill's own list and then hands that same list to the field, so both
        // point at one list.
        mBill.getGoodsList().remove(position);
        goodsField.setGoodsList(mBill.getGoodsList());

        calculateAmount(goodsField);

        mView.notifyDataSetChanged();
    }

    /**
     * Totals use the sale price, not the cost or settle price. Example: goods of number 2 at sale
     * 3.5 and number 1 at sale 10 give totalNumber 3.0 and totalMoney 17.0; an empty list gives 0
     * and 0.
     */
    private void calculateAmount(StorehouseBillDetailGoodsField goodsField) {
        double totalNumber = 0.0d;
        double totalMoney = 0.0d;
        for(Goods goods: goodsField.getGoodsList()) {
            totalNumber += goods.getNumber();
            totalMoney += (goods.getSalePrice() * goods.getNumber());
        }

        goodsField.setTotalNumber(totalNumber);
        goodsField.setTotalMoney(totalMoney);
    }

    @Override
    public void onSelectUser(Intent data) {
        // The field index defaults to 0 when it is absent; the first selected user becomes the
        // related user and its name is shown in that text field.
        int fieldIndex = data.getIntExtra("INTENT_KEY_FIELD_INDEX", 0);
        List<User> userList = UserPickerActivity.getSelectedUsers(data);
        mBill.setRelatedUser(userList.get(0));

        StorehouseBillDetailTextField textField = (StorehouseBillDetailTextField)mFields.get(fieldIndex);
        textField.setContent(mBill.getRelatedUser().getName());

        mView.notifyDataSetChanged();
    }

    @Override
    public void commit() {
        // On invalid input isValid has already reported the first missing field to the view, so
        // nothing is sent.
        if(!isValid()) {
            return;
        }

        mCreateService.createBill(mBill, new ICreateStorehouseBill.Callback() {
            @Override
            public void onCreateBillSuccess() {
                mView.onCreateBillSuccess();
            }
            @Override
            public void onCreateBillFailure(int code, String message) {
                mView.onCreateBillFailure(code, message);
            }
        });
    }

    /**
     * Walks the fields in list order, skipping optional ones, and stops at the first required
     * field whose bill value is missing, reporting it with code 0 and the field title followed by
     * a not-empty message. Required fields of any type not checked below pass.
     */
    private boolean isValid() {
        boolean result = true;

        for(StorehouseBillDetailBaseField field: mFields) {
            if(!field.isRequired()) {
                continue;
            }

            // field types: 1 storehouse, 2 goods, 3 remark, 4 related user, 5 client
            if(field.getType() == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_STOREHOUSE) {
                if(mBill.getStorehouse() == null) {
                    result = false;
                }
            } else if(field.getType() == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_GOODS) {
                if(mBill.getGoodsList() == null || mBill.getGoodsList().size() == 0) {
                    result = false;
                }
            } else if(field.getType() == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_REMARK) {
                if(TextUtils.isEmpty(mBill.getRemark())) {
                    result = false;
                }
            } else if(field.getType() == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_USER) {
                if(mBill.getRelatedUser() == null) {
                    result = false;
                }
            } else if(field.getType() == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_CLIENT) {
                // A client counts as present only when its typed name is not empty.
                if(mBill.getClient() == null || TextUtils.isEmpty(mBill.getClient().getName())) {
                    result = false;
                }
            }
            if(!result) {
                mView.onCreateBillFailure(0, field.getTitle() + "不可为空");
                break;
            }
        }

        return result;
    }
}
