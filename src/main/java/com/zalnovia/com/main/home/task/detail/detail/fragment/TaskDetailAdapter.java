/*
 * Drives a list of task detail rows, one per field name in mFields, each resolved against the
 * current Task to learn its field type. That type doubles as the RecyclerView view type.
 * onCreateViewHolder picks a custom view class for it, and onBindViewHolder picks the matching
 * field class and configure method, so the two chains must agree type by type, with the text view
 * as the shared fallback. Row views pass taps, long clicks and detail requests to an optional
 * listener, with the row position where one is needed. update(Task) and update(Order) replace the
 * data and redraw every row; the Order only feeds proceeds logs to the fee row.
 */
package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.task.detail.detail.bean.Order;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailDeviceField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFeeField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFileField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailGoodsField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailLocationField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailPhotoField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailRelatedTaskField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailClientView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailDeviceView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailExplainView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailFeeView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailFileView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailGoodsView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailLocationView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailPhoneView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailPhotoView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailRelatedTaskView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailSeparatorView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailSignView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailTextView;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.List;

public class TaskDetailAdapter extends RecyclerView.Adapter {
    /**
     * Every row's field is looked up here by name; update(Task) replaces it.
     */
    private Task mTask;
    /**
     * Stays null until update(Order) is called; until then fee rows receive null logs.
     */
    private Order mOrder;
    /**
     * Sets both row order and row count. Each name must map to a field in mTask, because
     * getItemViewType calls getType on the result.
     */
    private List<String> mFields;
    /**
     * Optional. Every forwarding callback checks it for null, so events are dropped while no
     * listener is set.
     */
    private TaskDetailAdapterListener mListener;

    /**
     * The list reference is kept as given, not copied here.
     */
    public TaskDetailAdapter(Task task, List<String> fields) {
        mTask = task;
        mFields = fields;
    }

    public void setListener(TaskDetailAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Keeps mFields as it is, so the names must still exist in the new task. Rebinding every row
     * also refreshes the client masking, which depends on task status.
     */
    public void update(Task task) {
        mTask = task;
        notifyDataSetChanged();
    }

    /**
     * Only fee rows read the order, but the whole list is rebound.
     */
    public void update(Order order) {
        mOrder = order;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout bottomView;
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_PHOTO) {
            bottomView = new TaskDetailPhotoView(parent.getContext());
        } else if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_FILE) {
            bottomView = new TaskDetailFileView(parent.getContext());
        } else if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_SEPARATOR_LINE) {
            bottomView = new TaskDetailSeparatorView(parent.getContext());
        } else if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_SIGN) {
            bottomView = new TaskDetailSignView(parent.getContext());
        } else if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_PHONE) {
            bottomView = new TaskDetailPhoneView(parent.getContext());
        } else if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_LOCATION) {
            bottomView = new TaskDetailLocationView(parent.getContext());
        } else if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_GOODS) {
            bottomView = new TaskDetailGoodsView(parent.getContext());
        } else if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_DEVICE) {
            bottomView = new TaskDetailDeviceView(parent.getContext());
        } else if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_FEE) {
            bottomView = new TaskDetailFeeView(parent.getContext());
        } else if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_EXPLAIN) {
            bottomView = new TaskDetailExplainView(parent.getContext());
        } else if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CLIENT) {
            bottomView = new TaskDetailClientView(parent.getContext());
        } else if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_RELATED_TASK) {
            bottomView = new TaskDetailRelatedTaskView(parent.getContext());
        } else {
            bottomView = new TaskDetailTextView(parent.getContext());
        }
        return new ViewHolder(bottomView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type used when this holder was created, so the casts of holder.itemView
        // match the view built for it. Each field is cast to the class paired with its type; a
        // field of another class would throw ClassCastException.
        int itemViewType = getItemViewType(position);
        String fieldName = mFields.get(position);
        if (itemViewType == TaskDetailBaseField.TASK_FIELD_TYPE_PHOTO) {
            TaskDetailPhotoField photoField = (TaskDetailPhotoField)mTask.getField(fieldName);
            configurePhotoField(holder, photoField, position);
        } else if (itemViewType == TaskDetailBaseField.TASK_FIELD_TYPE_FILE) {
            TaskDetailFileField fileField = (TaskDetailFileField)mTask.getField(fieldName);
            configureFileField(holder, fileField, position);
        } else if (itemViewType == TaskDetailBaseField.TASK_FIELD_TYPE_SEPARATOR_LINE) {
            TaskDetailSeparatorView separatorView = (TaskDetailSeparatorView)holder.itemView;
            // Separator rows use only the field title.
            TaskDetailBaseField baseField = mTask.getField(fieldName);
            separatorView.updateContent(baseField.getTitle());
        } else if (itemViewType == TaskDetailBaseField.TASK_FIELD_TYPE_SIGN) {
            TaskDetailSignView signView = (TaskDetailSignView)holder.itemView;
            TaskDetailTextField textField = (TaskDetailTextField)mTask.getField(fieldName);
            signView.updateContent(textField);
        } else if (itemViewType == TaskDetailBaseField.TASK_FIELD_TYPE_PHONE) {
            TaskDetailTextField textField = (TaskDetailTextField)mTask.getField(fieldName);
            configurePhoneField(holder, textField, position);
        } else if (itemViewType == TaskDetailBaseField.TASK_FIELD_TYPE_LOCATION) {
            TaskDetailLocationField locationField = (TaskDetailLocationField)mTask.getField(fieldName);
            TaskDetailLocationView locationView = (TaskDetailLocationView)holder.itemView;
            locationView.updateContent(locationField);
        } else if (itemViewType == TaskDetailBaseField.TASK_FIELD_TYPE_GOODS) {
            TaskDetailGoodsField goodsField = (TaskDetailGoodsField)mTask.getField(fieldName);
            configureGoodsField(holder, goodsField, position);
        } else if (itemViewType == TaskDetailBaseField.TASK_FIELD_TYPE_DEVICE) {
            TaskDetailDeviceField deviceField = (TaskDetailDeviceField)mTask.getField(fieldName);
            configureDeviceField(holder, deviceField, position);
        } else if (itemViewType == TaskDetailBaseField.TASK_FIELD_TYPE_FEE) {
            TaskDetailFeeField feeField = (TaskDetailFeeField)mTask.getField(fieldName);
            configureFeeField(holder, feeField, position);
        } else if (itemViewType == TaskDetailBaseField.TASK_FIELD_TYPE_EXPLAIN) {
            TaskDetailTextField textField = (TaskDetailTextField)mTask.getField(fieldName);
            configureExplainField(holder, textField, position);
        } else if (itemViewType == TaskDetailBaseField.TASK_FIELD_TYPE_CLIENT) {
            TaskDetailTextField textField = (TaskDetailTextField)mTask.getField(fieldName);
            configureClientField(holder, textField, position);
        } else if (itemViewType == TaskDetailBaseField.TASK_FIELD_TYPE_RELATED_TASK) {
            TaskDetailRelatedTaskField relatedTaskField = (TaskDetailRelatedTaskField) mTask.getField(fieldName);
            configureRelatedTaskField(holder, relatedTaskField, position);
        }  else {
            TaskDetailTextField textField = (TaskDetailTextField)mTask.getField(fieldName);
            configureTextField(holder, textField, position);
        }
    }

    /**
     * position is captured at bind time. The listener is set again on every bind because a
     * recycled holder still carries the listener of its previous row.
     */
    private void configurePhotoField(RecyclerView.ViewHolder holder, TaskDetailPhotoField photoField, final int position) {
        TaskDetailPhotoView photoView = (TaskDetailPhotoView)holder.itemView;
        photoView.updateContent(photoField);
        photoView.setListener(new TaskDetailPhotoView.TaskDetailPhotoViewListener() {
            @Override
            public void onTapPhoto(int photoIndex) {
                if (mListener != null) {
                    // photoIndex comes from the photo view; the listener receives it together with
                    // the adapter row.
                    mListener.onTapPhoto(position, photoIndex);
                }
            }
        });
    }

    private void configureFileField(RecyclerView.ViewHolder holder, TaskDetailFileField fileField, final int position) {
        TaskDetailFileView fileView = (TaskDetailFileView)holder.itemView;
        fileView.updateContent(fileField);
        fileView.setListener(new TaskDetailFileView.TaskDetailFileViewListener() {
            @Override
            public void onTapFile(int fileIndex) {
                if (mListener != null) {
                    mListener.onTapFile(position, fileIndex);
                }
            }
        });
    }

    /**
     * The long-click listener returns false, so the event is reported as not consumed.
     */
    private void configurePhoneField(RecyclerView.ViewHolder holder, TaskDetailTextField textField, final int position) {
        TaskDetailPhoneView textView = (TaskDetailPhoneView)holder.itemView;
        textView.updateContent(textField);
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onLongClick(position, view);
                }
                return false;
            }
        });
    }

    /**
     * Goods rows pass no position; the outbound-logs callback has no arguments.
     */
    private void configureGoodsField(RecyclerView.ViewHolder holder, TaskDetailGoodsField goodsField, int position) {
        TaskDetailGoodsView goodsView = (TaskDetailGoodsView)holder.itemView;
        goodsView.update(goodsField);
        goodsView.setListener(new TaskDetailGoodsView.TaskDetailGoodsViewListener() {
            @Override
            public void onLookForOutboundLogs() {
                if (mListener != null) {
                    mListener.onLookForOutboundLogs();
                }
            }
        });
    }

    private void configureDeviceField(RecyclerView.ViewHolder holder, TaskDetailDeviceField deviceField, int position) {
        TaskDetailDeviceView deviceView = (TaskDetailDeviceView)holder.itemView;
        deviceView.update(deviceField);
        deviceView.setListener(new TaskDetailDeviceView.TaskDetailDeviceViewListener() {
            @Override
            public void onClick(int index) {
                if (mListener != null) {
                    // index comes from the device view, not from the adapter position.
                    mListener.onLookForDeviceDetail(index);
                }
            }
        });
    }

    private void configureFeeField(RecyclerView.ViewHolder holder, TaskDetailFeeField feeField, int position) {
        TaskDetailFeeView feeView = (TaskDetailFeeView)holder.itemView;
        feeView.update(feeField);
        // Null is passed until an order has been set; update(Order) rebinds this row with its
        // logs.
        feeView.updateLogs(mOrder != null ? mOrder.getProceedsLogs() : null);
        feeView.setListener(new TaskDetailFeeView.TaskDetailFeeViewListener() {
            @Override
            public void onCharge() {
                if (mListener != null) {
                    mListener.onCharge();
                }
            }

            @Override
            public void onLookForProceedsLogDetail(ProceedsLog log) {
               if (mListener != null) {
                   mListener.onLookForProceedsLogDetail(log);
               }
            }
        });
    }

    private void configureExplainField(RecyclerView.ViewHolder holder, TaskDetailTextField textField, final int position) {
        TaskDetailExplainView explainView = (TaskDetailExplainView)holder.itemView;
        explainView.updateContent(textField.getTitle(), textField.getContent());
        explainView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onLongClick(position, view);
                }
                return false;
            }
        });
    }

    private void configureClientField(RecyclerView.ViewHolder holder, TaskDetailTextField textField, final int position) {
        String value = textField.getContent();
        // TextUtils.isEmpty covers both null and "", so either shows "--".
        if (TextUtils.isEmpty(value)) {
            value = "--";
        }
        // The logged-in user and role are read on every bind, so a change only shows after the
        // next rebind.
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        // Client info is masked for takers depending on task status and role permission
        if (user.isTaker() && (mTask.getStatus().equals("2") ||
                mTask.getStatus().equals("3") ||
                (mTask.getStatus().equals("6") ||
                        mTask.getStatus().equals("8") ||
                        mTask.getStatus().equals("7"))
                        && !user.getRole().isAllowShowClientInfo())) {
            // Because && binds tighter than ||, the test reads: taker and (status "2" or "3", or
            // status "6", "7" or "8" when the role may not show client info). For example, a taker
            // on a status "2" task always sees the mask, while on status "7" the mask applies only
            // without that permission. The mask also replaces the "--" placeholder.
            value = "******";
        }
        TaskDetailClientView clientView = (TaskDetailClientView)holder.itemView;
        // The third argument is true for admins or when the role's hasRight("3") passes. It does
        // not depend on the masking test above.
        clientView.updateContent(textField.getTitle(), value, user.isAdmin() || user.getRole().hasRight("3"));
        clientView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onLongClick(position, view);
                }
                return false;
            }
        });
        // The client-detail callback carries no row position.
        clientView.setListener(new TaskDetailClientView.TaskDetailClientViewListener() {
            @Override
            public void onLookForClientDetail() {
                if (mListener != null) {
                    mListener.onLookForClientDetail();
                }
            }
        });
    }

    /**
     * Reports both the adapter row and the index of the tapped task within the related-task view.
     */
    private void configureRelatedTaskField(RecyclerView.ViewHolder holder, TaskDetailRelatedTaskField field, final int position) {
        TaskDetailRelatedTaskView relatedTaskView = (TaskDetailRelatedTaskView)holder.itemView;
        relatedTaskView.updateContent(field);
        relatedTaskView.setListener(new TaskDetailRelatedTaskView.TaskDetailRelatedTaskViewListener() {
            @Override
            public void onTapTask(int relatedTaskPosition) {
                if (mListener != null) {
                    mListener.onLookForRelatedTaskDetail(position, relatedTaskPosition);
                }
            }
        });
    }

    private void configureTextField(RecyclerView.ViewHolder holder, TaskDetailTextField field, final int position) {
        String value;
        // A percentage is shown only when its content parses to a number above zero. For example,
        // "0" or "-5" show as empty, while "12.5" shows as is. Content that is not numeric makes
        // parseDouble throw NumberFormatException.
        if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_PERCENTAGE) {
            value = !TextUtils.isEmpty(field.getContent()) && (Double.parseDouble(field.getContent()) > 0) ? field.getContent() : "";
        } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER ||
                field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_PHONE ||
                field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_ADDRESS) {
            value = field.getContent();
            User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
            // Contact name, phone and address follow the same mask rule as the client field, but
            // empty content gets no "--" placeholder.
            if (user.isTaker() && (mTask.getStatus().equals("2") ||
                    mTask.getStatus().equals("3") ||
                    (mTask.getStatus().equals("6") ||
                            mTask.getStatus().equals("8") ||
                            mTask.getStatus().equals("7"))
                            && !user.getRole().isAllowShowClientInfo())) {
                value = "******";
            }
        } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_SALESMAN) {
            // Salesman rows show the task's salesman names, not the field content.
            value = mTask.getSalesmanNames();
        } else {
            value = field.getContent();
        }
        TaskDetailTextView textView = (TaskDetailTextView)holder.itemView;
        textView.updateContent(field.getTitle(), value);
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onLongClick(position, view);
                }
                return false;
            }
        });
        // Only salesman rows react to a plain click. Other rows clear the click listener, because
        // a recycled TaskDetailTextView may still hold one from a salesman row.
        if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_SALESMAN) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onShowSalesmen();
                    }
                }
            });
        } else {
            textView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // One row per field name, so an empty list shows nothing.
        return mFields.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView calls this before creating a holder, and onBindViewHolder calls it again.
        // Both must see the same type for the casts there to hold.
        String fieldName = mFields.get(position);
        TaskDetailBaseField field = mTask.getField(fieldName);
        return field.getType();
    }

    /**
     * A bare holder; all per-row state lives in the custom view set as itemView.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * For onTapPhoto, onTapFile, onLongClick and onLookForRelatedTaskDetail, the index is the
     * adapter position captured when the row was bound. onLookForDeviceDetail's index is the
     * device's place within its view.
     */
    public interface TaskDetailAdapterListener {
        void onTapPhoto(int index, int photoIndex);
        void onTapFile(int index, int fileIndex);
        void onCharge();
        void onLongClick(int index, View view);
        void onLookForProceedsLogDetail(ProceedsLog log);
        void onLookForClientDetail();
        void onLookForOutboundLogs();
        void onLookForDeviceDetail(int index);
        void onLookForRelatedTaskDetail(int index, int relatedTaskIndex);
        void onShowSalesmen();
    }
}
