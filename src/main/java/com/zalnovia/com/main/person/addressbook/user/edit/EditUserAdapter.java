/*
 * Sectioned list adapter that shows and edits fields of one shared User. An item's field type
 * decides how its row is drawn: 1 and 2 give an EditText filled from the User and written back
 * when it loses focus, and 3 gives read-only text showing a picked value. The item's own type
 * selects which User property the row shows. While collapsed, only the first 3 or 5 rows are
 * counted; expand switches this and redraws.
 */
package com.zalnovia.com.main.person.addressbook.user.edit;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.person.addressbook.user.edit.bean.EditUserItem;

import java.util.List;

public class EditUserAdapter extends BaseSectionQuickAdapter<EditUserItem, BaseViewHolder> {

    private User mUser;
    private boolean mExpand;
    private boolean mIsCreated;

    public EditUserAdapter(int sectionHeadResId, List<EditUserItem> data, User user, boolean expand, boolean isCreated) {
        super(sectionHeadResId, data);

        mUser = user;
        mExpand = expand;
        mIsCreated = isCreated;

        // Registers the row layout for each item view type 1 to 3.
        addItemType(1, R.layout.item_edit_user_text_field);
        addItemType(2, R.layout.item_edit_user_text_view);
        addItemType(3, R.layout.item_edit_user_subtitle);
    }

    /**
     * Redrawing makes getDefItemCount run again, so the list grows to all items or shrinks back to
     * 3 or 5 rows.
     */
    public void expand(boolean expand) {
        mExpand = expand;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EditUserItem item) {
        helper.setText(R.id.tv_title, item.getTitle());

        // Field type picks the editor row; item type below picks the property shown in it.
        if (item.getFieldType() == 1
                || item.getFieldType() == 2) {
            final EditText tvContent = helper.getView(R.id.et_content);
            tvContent.setHint(item.getHint());
            if (item.getType() == 1) {
                tvContent.setText(mUser.getName());
            } else if (item.getType() == 2) {
                tvContent.setText(mUser.getPhoneNumber());
            } else if (item.getType() == 5) {
                tvContent.setText(mUser.getPosition());
            } else if (item.getType() == 8) {
                tvContent.setText(mUser.getEmpno());
            } else if (item.getType() == 9) {
                tvContent.setText(mUser.getWorkSite());
            } else if (item.getType() == 12) {
                tvContent.setText(mUser.getEmail());
            } else if (item.getType() == 13) {
                tvContent.setText(mUser.getWechat());
            } else if (item.getType() == 14) {
                tvContent.setText(mUser.getQQ());
            } else if (item.getType() == 15) {
                tvContent.setText(mUser.getRemark());
            }

            // Typed text reaches mUser only when the field loses focus. setOnFocusChangeListener
            // replaces any listener left on a recycled view, so each row saves to its own item's
            // property.
            tvContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String string = tvContent.getText().toString();
                        if (item.getType() == 1) {
                            mUser.setName(string);
                        } else if (item.getType() == 2) {
                            mUser.setPhoneNumber(string);
                            // A userId of 0 marks a new member, whose account is set to the phone
                            // number; an existing member keeps its account.
                            if (mUser.getUserId() == 0) {
                                // 新建，账号就是手机号，修改时账号不能改
                                mUser.setAccount(string);
                            }
                        } else if (item.getType() == 5) {
                            mUser.setPosition(string);
                        } else if (item.getType() == 8) {
                            mUser.setEmpno(string);
                        } else if (item.getType() == 9) {
                            mUser.setWorkSite(string);
                        } else if (item.getType() == 12) {
                            mUser.setEmail(string);
                        } else if (item.getType() == 13) {
                            mUser.setWechat(string);
                        } else if (item.getType() == 14) {
                            mUser.setQQ(string);
                        } else if (item.getType() == 15) {
                            mUser.setRemark(string);
                        }
                    }
                }
            });

            // 软键盘收起时清除输入框焦点
            tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The gap below the visible frame stands for the keyboard's height; 200 px or
                    // less counts as hidden. For example, with a root height of 2000, a bottom of
                    // 1900 gives 100 and clears focus, while a bottom of 1200 gives 800 and keeps
                    // it.
                    Rect r = new Rect();
                    tvContent.getWindowVisibleDisplayFrame(r);
                    int screenHeight = tvContent.getRootView().getHeight();
                    int heightDifference = screenHeight - r.bottom;
                    if (heightDifference <= 200) {
                        // Clearing focus fires the focus listener above, which copies the text
                        // into mUser.
                        tvContent.clearFocus();
                    }
                }
            });

        } else if (item.getFieldType() == 3) {
            TextView tvContent = helper.getView(R.id.tv_subtitle);
            tvContent.setHint(item.getHint());
            if (item.getType() == 3) {
                tvContent.setText(mUser.getDepartmentNames());
            } else if (item.getType() == 4) {
                // A member may have no role yet; the text is then set to null, so a recycled row
                // shows its hint instead of a stale role name.
                if (mUser.getRole() != null) {
                    tvContent.setText(mUser.getRole().getName());
                } else {
                    tvContent.setText(null);
                }
            } else if (item.getType() == 6) {
                tvContent.setText(mUser.getEntryDate());
            } else if (item.getType() == 7) {
                tvContent.setText(mUser.getUserTypeDesc());
            } else if (item.getType() == 10) {
                tvContent.setText(mUser.getSexDesc());
            } else if (item.getType() == 11) {
                tvContent.setText(mUser.getBirthday());
            }
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, EditUserItem item) {
        // Header titles are filled only when creating a member; otherwise the header keeps what
        // its layout shows.
        if (mIsCreated) {
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Positions past the visible count get a view type distinct from item types 1 to 3.
        if (position >= getDefItemCount()) {
            // 收起时超出显示数量的位置
            return 268436275;
        } else {
            return super.getDefItemViewType(position);
        }
    }

    @Override
    protected int getDefItemCount() {
        // For example, with 10 items, expanded gives 10 rows, collapsed while creating gives 5,
        // and collapsed while editing gives 3.
        if (mExpand) {
            return super.getDefItemCount();
        } else {
            if (mIsCreated) {
                // 未展开时：新建显示前五项，否则前三项
                return 5;
            } else {
                return 3;
            }
        }
    }
}
