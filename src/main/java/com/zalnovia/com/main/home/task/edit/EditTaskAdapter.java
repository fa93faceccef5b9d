/*
 * Drives the edit-task form as a RecyclerView list. It shows one row per field key in the supplied
 * list, followed by a footer row holding the commit button. getItemViewType looks each key up in
 * the task and returns the field's type code, or a substitute code for multi-level titles;
 * onCreateViewHolder turns that code into a matching custom row view, and onBindViewHolder casts
 * field and view to the same pair and hands them to a configure method. Each configure method
 * fills the view from the field, and for some types from the task's contact, remark, devices or
 * salesman names, writing some of these back into the field. It then installs a listener that
 * forwards user actions to the one EditTaskAdapterListener, tagged with the row's position. The
 * type-to-view mapping in onCreateViewHolder and the type tests in onBindViewHolder must stay in
 * step, because binding casts itemView to the class the create step chose.
 */
package com.zalnovia.com.main.home.task.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailAddressField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailDeviceField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFeeField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFileField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailGoodsField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailLocationField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailPhotoField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailRelatedTaskField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailSignField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTitleField;
import com.zalnovia.com.main.home.task.edit.view.EditTaskAddressView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskClientView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskConfirmCodeView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskDeviceView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskExplainView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskFeeView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskFileView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskGoodsView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskLocationView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskMultilineTextView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskNumberView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskPhotoView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskPrincipalView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskRelatedTaskView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskScannerView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSignView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSingleLineTextView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSubtitleView;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so both create and bind work with the base
 * ViewHolder, and every row view is reached through itemView with a cast.
 */
public class EditTaskAdapter
extends RecyclerView.Adapter {
    /**
     * View type of the single footer row at position mFields.size(). It must differ from every
     * field type code that getItemViewType can return, or a field row would be built as a commit
     * button.
     */
    protected static final int FOOTER_VIEW = -1000;
    /**
     * View type substituted for title fields whose isMultiLevelType() is true. Like FOOTER_VIEW,
     * it must stay distinct from all field type codes so that such rows get an
     * EditTaskSubtitleView instead of the single-line view that plain titles get.
     */
    private static final int VIEW_TYPE_TITLE_MULTI_LEVEL = -3001;
    /**
     * Host callback target. It is read when an event fires, not captured at bind time, so a
     * listener set after rows are bound still receives their events; while it is null, every event
     * is dropped.
     */
    protected EditTaskAdapterListener mListener;
    /**
     * Ordered field keys, one per row. The reference is kept as given, so later changes to this
     * list show up in rows only once the RecyclerView is notified. Each key must resolve through
     * mTask.getField to a non-null field, because getItemViewType calls getType on the result.
     */
    private List<String> mFields;
    /**
     * Task holding the field objects, plus the task-level values (contact, remark, devices,
     * salesman names) that some rows display in place of the field's own content.
     */
    private Task mTask;

    /**
     * Both arguments are stored unchecked; a null key list fails at the first getItemCount call.
     */
    public EditTaskAdapter(Task task, List<String> list) {
        this.mTask = task;
        this.mFields = list;
    }

    /**
     * Replaces any earlier listener. Passing null silences every row, because each forwarding
     * callback tests for null before calling.
     */
    public void setListener(EditTaskAdapterListener editTaskAdapterListener) {
        this.mListener = editTaskAdapterListener;
    }

    /**
     * Builds an empty row view for a type code. Content is filled later by onBindViewHolder, which
     * casts itemView back to the class chosen here.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == FOOTER_VIEW) {
            // The footer row holds the commit button
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            int layoutId = R.layout.item_commit_button;
            view = layoutInflater.inflate(layoutId, viewGroup, false);
            // The commit handler is attached once, at creation, because onBindViewHolder returns
            // early for the footer and never touches it again.
            view.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener(){

                public void onClick(View view) {
                    if (EditTaskAdapter.this.mListener != null) {
                        EditTaskAdapter.this.mListener.commit();
                    }
                }
            });
        } else {
            // Maps each type code to its row class, with several codes sharing one class. Phone,
            // contact name, contact phone and plain title all use the single-line view; remark
            // uses the multi-line view; percentage uses the number view. Any code not listed falls
            // through to EditTaskSubtitleView, which matches the final fallback in
            // onBindViewHolder.
            view = viewType == VIEW_TYPE_TITLE_MULTI_LEVEL ? new EditTaskSubtitleView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_SINGLE_LINE_TEXT || viewType == TaskDetailBaseField.TASK_FIELD_TYPE_PHONE || viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER || viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_PHONE || viewType == TaskDetailBaseField.TASK_FIELD_TYPE_TITLE ? new EditTaskSingleLineTextView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_MULTILINE_TEXT || viewType == TaskDetailBaseField.TASK_FIELD_TYPE_REMARK ? new EditTaskMultilineTextView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_NUMBER || viewType == TaskDetailBaseField.TASK_FIELD_TYPE_PERCENTAGE ? new EditTaskNumberView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_PHOTO ? new EditTaskPhotoView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_FILE ? new EditTaskFileView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_SCANNER ? new EditTaskScannerView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_SIGN ? new EditTaskSignView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_GOODS ? new EditTaskGoodsView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_ADDRESS ? new EditTaskAddressView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CLIENT ? new EditTaskClientView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_DEVICE ? new EditTaskDeviceView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_HANDLER ? new EditTaskPrincipalView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_FEE ? new EditTaskFeeView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_EXPLAIN ? new EditTaskExplainView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_RELATED_TASK ? new EditTaskRelatedTaskView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_LOCATION ? new EditTaskLocationView(viewGroup.getContext()) : (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CONFIRM_CODE ? new EditTaskConfirmCodeView(viewGroup.getContext()) : new EditTaskSubtitleView(viewGroup.getContext()))))))))))))))))));
        }
        // Rows fill the list's width (a row built in code would otherwise wrap its content).
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The holder only wraps the view; all per-row state lives in the view and in the listener
        // the configure methods attach.
        return new ViewHolder(view);
    }

    /**
     * Fills a row using the same type tests as onCreateViewHolder. Each branch casts the field to
     * its bean class and the item view to its row class, so a key whose field object does not
     * match its type code throws ClassCastException here.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TaskDetailTitleField taskDetailTitleField;
        TaskDetailTextField taskDetailTextField;
        TaskDetailFeeField taskDetailFeeField;
        TaskDetailRelatedTaskField taskDetailRelatedTaskField;
        TaskDetailLocationField taskDetailLocationField;
        TaskDetailGoodsField taskDetailGoodsField;
        TaskDetailAddressField taskDetailAddressField;
        TaskDetailDeviceField taskDetailDeviceField;
        TaskDetailSignField taskDetailSignField;
        TaskDetailFileField taskDetailFileField;
        TaskDetailPhotoField taskDetailPhotoField;
        // Recomputed through getItemViewType, so it reflects the field's type as it stands at bind
        // time.
        int viewType = this.getItemViewType(position);
        // The footer has no field to show, and its click handler was set when it was created.
        if (viewType == FOOTER_VIEW) {
            return;
        }
        // The key lookup and every listener below use this value, and each listener captures it. A
        // row therefore reports the position it had when it was last bound.
        int adapterPosition = viewHolder.getAbsoluteAdapterPosition();
        String key = this.mFields.get(adapterPosition);
        if (viewType == VIEW_TYPE_TITLE_MULTI_LEVEL) {
            // Multi-level titles arrive with the substitute code, so their raw title type never
            // reaches the single-line branch below.
            taskDetailTitleField = (TaskDetailTitleField)this.mTask.getField(key);
            this.configureSubtitleView((EditTaskSubtitleView)viewHolder.itemView, taskDetailTitleField, adapterPosition);
            return;
        }
        // Plain titles, those that are not multi-level, land in this single-line branch together
        // with text, phone and contact fields.
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_SINGLE_LINE_TEXT || viewType == TaskDetailBaseField.TASK_FIELD_TYPE_PHONE || viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER || viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_PHONE || viewType == TaskDetailBaseField.TASK_FIELD_TYPE_TITLE) {
            taskDetailTextField = (TaskDetailTextField)this.mTask.getField(key);
            // Contact name and phone fields are filled from the task's contact
            if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER || viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_PHONE) {
                // These writes overwrite the model value on every bind. A task without a contact
                // clears whatever the field held, and a task with a contact replaces any typed
                // text with the contact's name or phone.
                if (this.mTask.getContact() != null) {
                    if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER) {
                        taskDetailTextField.setContent(this.mTask.getContact().getName());
                    } else if (taskDetailTextField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_PHONE) {
                        taskDetailTextField.setContent(this.mTask.getContact().getPhoneNumber());
                    }
                } else {
                    taskDetailTextField.setContent(null);
                }
            }
            this.configureSingleLineTextView((EditTaskSingleLineTextView)viewHolder.itemView, taskDetailTextField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_MULTILINE_TEXT || viewType == TaskDetailBaseField.TASK_FIELD_TYPE_REMARK) {
            taskDetailTextField = (TaskDetailTextField)this.mTask.getField(key);
            if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_REMARK) {
                // The field's content is replaced by the task's remark on each bind. An edit
                // therefore survives a rebind only if it reaches the task's remark.
                taskDetailTextField.setContent(this.mTask.getRemark());
            }
            this.configureMultiLineTextView((EditTaskMultilineTextView)viewHolder.itemView, taskDetailTextField, adapterPosition);
            return;
        }
        // Percentage rows share the number view and its configure method; nothing in this adapter
        // tells the two apart.
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_NUMBER || viewType == TaskDetailBaseField.TASK_FIELD_TYPE_PERCENTAGE) {
            taskDetailTextField = (TaskDetailTextField)this.mTask.getField(key);
            this.configureNumberView((EditTaskNumberView)viewHolder.itemView, taskDetailTextField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_PHOTO) {
            taskDetailPhotoField = (TaskDetailPhotoField)this.mTask.getField(key);
            this.configurePhotoView((EditTaskPhotoView)viewHolder.itemView, taskDetailPhotoField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_FILE) {
            taskDetailFileField = (TaskDetailFileField)this.mTask.getField(key);
            this.configureFileView((EditTaskFileView)viewHolder.itemView, taskDetailFileField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_SCANNER) {
            // Scanner rows hold text content, so they reuse TaskDetailTextField; the scan itself
            // is requested from the host through onScanQRCode.
            taskDetailTextField = (TaskDetailTextField)this.mTask.getField(key);
            this.configureScannerView((EditTaskScannerView)viewHolder.itemView, taskDetailTextField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_SIGN) {
            taskDetailSignField = (TaskDetailSignField)this.mTask.getField(key);
            this.configureSignView((EditTaskSignView)viewHolder.itemView, taskDetailSignField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_GOODS) {
            taskDetailGoodsField = (TaskDetailGoodsField)this.mTask.getField(key);
            this.configureGoodsView((EditTaskGoodsView)viewHolder.itemView, taskDetailGoodsField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_ADDRESS) {
            taskDetailAddressField = (TaskDetailAddressField)this.mTask.getField(key);
            this.configureAddressView((EditTaskAddressView)viewHolder.itemView, taskDetailAddressField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CLIENT) {
            // Client, handler, explain and confirm-code rows also use plain text fields. The
            // client and handler views are additionally given mTask by their configure methods.
            taskDetailTextField = (TaskDetailTextField)this.mTask.getField(key);
            this.configureClientView((EditTaskClientView)viewHolder.itemView, taskDetailTextField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_DEVICE) {
            taskDetailDeviceField = (TaskDetailDeviceField)this.mTask.getField(key);
            this.configureDeviceView((EditTaskDeviceView)viewHolder.itemView, taskDetailDeviceField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_HANDLER) {
            taskDetailTextField = (TaskDetailTextField)this.mTask.getField(key);
            this.configurePrincipalView((EditTaskPrincipalView)viewHolder.itemView, taskDetailTextField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_FEE) {
            taskDetailFeeField = (TaskDetailFeeField)this.mTask.getField(key);
            this.configureFeeField((EditTaskFeeView)viewHolder.itemView, taskDetailFeeField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_EXPLAIN) {
            taskDetailTextField = (TaskDetailTextField)this.mTask.getField(key);
            this.configureExplainField((EditTaskExplainView)viewHolder.itemView, taskDetailTextField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_RELATED_TASK) {
            taskDetailRelatedTaskField = (TaskDetailRelatedTaskField)this.mTask.getField(key);
            this.configureRelateTaskField((EditTaskRelatedTaskView)viewHolder.itemView, taskDetailRelatedTaskField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_LOCATION) {
            taskDetailLocationField = (TaskDetailLocationField)this.mTask.getField(key);
            this.configureLocationField((EditTaskLocationView)viewHolder.itemView, taskDetailLocationField, adapterPosition);
            return;
        }
        if (viewType == TaskDetailBaseField.TASK_FIELD_TYPE_CONFIRM_CODE) {
            taskDetailTextField = (TaskDetailTextField)this.mTask.getField(key);
            this.configureConfirmCodeField((EditTaskConfirmCodeView)viewHolder.itemView, taskDetailTextField, adapterPosition);
            return;
        }
        // Fallback for any type code not tested above. It mirrors the final else in
        // onCreateViewHolder, so the view cast matches, but the field must still be a
        // TaskDetailTextField.
        taskDetailTextField = (TaskDetailTextField)this.mTask.getField(key);
        this.configureSubtitleView((EditTaskSubtitleView)viewHolder.itemView, taskDetailTextField, adapterPosition);
    }

    /**
     * Pattern shared by the text-like rows: detach the listener, push the required flag, title,
     * content and placeholder, then attach a listener that forwards edits as onInputContent with
     * this row's position.
     */
    private void configureSingleLineTextView(EditTaskSingleLineTextView editTaskSingleLineTextView, TaskDetailTextField taskDetailTextField, int position) {
        // While no listener is attached during update, any change event the view raises as it is
        // refilled is not forwarded to mListener. Rebinding a recycled view thus does not report
        // the loaded text as user input.
        editTaskSingleLineTextView.setListener(null);
        editTaskSingleLineTextView.update(taskDetailTextField.isRequired(), taskDetailTextField.getTitle(), taskDetailTextField.getContent(), taskDetailTextField.getPlaceholder());
        // A new listener is made on every bind because it captures the position. A listener kept
        // from an earlier bind would report edits against the row this view showed before.
        editTaskSingleLineTextView.setListener(new EditTaskSingleLineTextView.EditTaskSingleLineTextViewListener(){

            @Override
            public void onInputContent(String content) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onInputContent(position, content);
                }
            }
        });
    }

    /**
     * Same detach, update, reattach order as the single-line row. Remark and multi-line text both
     * report through onInputContent, so the host tells them apart only by position.
     */
    private void configureMultiLineTextView(EditTaskMultilineTextView editTaskMultilineTextView, TaskDetailTextField taskDetailTextField, int position) {
        editTaskMultilineTextView.setListener(null);
        editTaskMultilineTextView.update(taskDetailTextField.isRequired(), taskDetailTextField.getTitle(), taskDetailTextField.getContent(), taskDetailTextField.getPlaceholder());
        editTaskMultilineTextView.setListener(new EditTaskMultilineTextView.EditTaskMultiLineTextViewListener(){

            @Override
            public void onInputContent(String content) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onInputContent(position, content);
                }
            }
        });
    }

    /**
     * Number and percentage input reaches the host as the raw string; no parsing or range check
     * happens here.
     */
    private void configureNumberView(EditTaskNumberView editTaskNumberView, TaskDetailTextField taskDetailTextField, int position) {
        editTaskNumberView.setListener(null);
        editTaskNumberView.update(taskDetailTextField.isRequired(), taskDetailTextField.getTitle(), taskDetailTextField.getContent(), taskDetailTextField.getPlaceholder());
        editTaskNumberView.setListener(new EditTaskNumberView.EditTaskNumberViewListener(){

            @Override
            public void onInputContent(String content) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onInputContent(position, content);
                }
            }
        });
    }

    /**
     * Unlike the text rows, no listener is cleared before update. Add, remove and tap events reach
     * the host with the photo's index inside this row.
     */
    private void configurePhotoView(EditTaskPhotoView editTaskPhotoView, TaskDetailPhotoField taskDetailPhotoField, int position) {
        editTaskPhotoView.update(taskDetailPhotoField.isRequired(), taskDetailPhotoField.getTitle(), taskDetailPhotoField.getPlaceholder(), taskDetailPhotoField.getPhotos());
        editTaskPhotoView.setListener(new EditTaskPhotoView.EditTaskPhotoViewListener(){

            @Override
            public void onAddPhoto() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onAddPhoto(position);
                }
            }

            @Override
            public void onRemovePhoto(int index) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onRemovePhoto(position, index);
                }
            }

            @Override
            public void onTapPhoto(int index) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onTapPhoto(position, index);
                }
            }
        });
    }

    /**
     * The whole field is passed to the view. Add, remove and tap are forwarded with the file
     * index, and the file list changes only if the host updates the field.
     */
    private void configureFileView(EditTaskFileView editTaskFileView, TaskDetailFileField taskDetailFileField, int position) {
        editTaskFileView.update(taskDetailFileField);
        editTaskFileView.setListener(new EditTaskFileView.EditTaskFileViewListener(){

            @Override
            public void onAddFile() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onAddFile(position);
                }
            }

            @Override
            public void onRemoveFile(int index) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onRemoveFile(position, index);
                }
            }

            @Override
            public void onTapFile(int index) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onTapFile(position, index);
                }
            }
        });
    }

    /**
     * The sign row has no dedicated listener. A click anywhere on it is reported as the generic
     * onClickField, so the host looks up the field at that position to learn which kind of row was
     * tapped.
     */
    private void configureSignView(EditTaskSignView editTaskSignView, TaskDetailSignField taskDetailSignField, int position) {
        editTaskSignView.update(taskDetailSignField);
        // setOnClickListener replaces the handler left by this view's previous binding, so no
        // detach step is needed.
        editTaskSignView.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onClickField(position);
                }
            }
        });
    }

    /**
     * Scanner rows accept both typed text and a scan request. Typed text travels the same
     * onInputContent path as plain text rows, while the scan goes to onScanQRCode.
     */
    private void configureScannerView(EditTaskScannerView editTaskScannerView, TaskDetailTextField taskDetailTextField, int position) {
        editTaskScannerView.setListener(null);
        editTaskScannerView.update(taskDetailTextField.isRequired(), taskDetailTextField.getTitle(), taskDetailTextField.getContent(), taskDetailTextField.getPlaceholder());
        editTaskScannerView.setListener(new EditTaskScannerView.EditTaskScannerViewListener(){

            @Override
            public void onScanCode() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onScanQRCode(position);
                }
            }

            @Override
            public void onInputContent(String content) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onInputContent(position, content);
                }
            }
        });
    }

    /**
     * Shared by multi-level titles and every type without its own branch. The row only displays a
     * value and reports taps as onClickField with this row's position.
     */
    private void configureSubtitleView(EditTaskSubtitleView editTaskSubtitleView, TaskDetailTextField taskDetailTextField, int position) {
        // Type 29 shows the task's salesman names instead of the field content
        String content = taskDetailTextField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_SALESMAN ? this.mTask.getSalesmanNames() : taskDetailTextField.getContent();
        editTaskSubtitleView.update(taskDetailTextField.isRequired(), taskDetailTextField.getTitle(), content, taskDetailTextField.getPlaceholder());
        editTaskSubtitleView.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onClickField(position);
                }
            }
        });
    }

    private void configurePrincipalView(EditTaskPrincipalView editTaskPrincipalView, TaskDetailTextField taskDetailTextField, int position) {
        // The view receives both the field and the task, so it can show task-level data next to
        // the field.
        editTaskPrincipalView.update(taskDetailTextField, this.mTask);
        editTaskPrincipalView.setListener(new EditTaskPrincipalView.EditTaskPrincipalViewListener(){

            // Both the urgent flag from the view and this row's position are dropped; the host
            // receives a bare onSwitchUrgency that carries no new state.
            @Override
            public void switchUrgency(boolean urgent) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onSwitchUrgency();
                }
            }

            @Override
            public void addPrincipal() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onAddPrincipal(position);
                }
            }
        });
    }

    /**
     * Area and address come from the task's contact, not from the address field. With no contact,
     * both show as empty strings, and the field supplies only the required flag and title.
     */
    private void configureAddressView(EditTaskAddressView editTaskAddressView, TaskDetailAddressField taskDetailAddressField, int position) {
        Contact contact = this.mTask.getContact();
        String area = contact != null ? contact.getArea() : "";
        String address = contact != null ? contact.getAddress() : "";
        editTaskAddressView.setListener(null);
        editTaskAddressView.update(taskDetailAddressField.isRequired(), taskDetailAddressField.getTitle(), area, address);
        editTaskAddressView.setListener(new EditTaskAddressView.EditTaskAddressViewListener(){

            @Override
            public void onSelectArea() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onSelectArea(position);
                }
            }

            // The view's locate action is forwarded as onSelectAddress, not onLocate; onLocate
            // belongs to the location row.
            @Override
            public void onLocate() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onSelectAddress(position);
                }
            }

            @Override
            public void onInputAddress(String inputAddress) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onInputAddress(position, inputAddress);
                }
            }
        });
    }

    /**
     * The listener is detached before update, as in the text rows, so a client name refilled from
     * the field and task does not reach onInputClientName.
     */
    private void configureClientView(EditTaskClientView editTaskClientView, TaskDetailTextField taskDetailTextField, int position) {
        editTaskClientView.setListener(null);
        editTaskClientView.update(taskDetailTextField, this.mTask);
        editTaskClientView.setListener(new EditTaskClientView.EditTaskClientViewListener(){

            @Override
            public void onSelectClient() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onSelectClient(position);
                }
            }

            @Override
            public void onDeleteClient() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onDeleteClient(position);
                }
            }

            @Override
            public void onInputClientName(String clientName) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onInputClientName(position, clientName);
                }
            }
        });
    }

    /**
     * Totals and the show-money flag are read from the field as they stand; this adapter does not
     * recompute them when goods are added or removed.
     */
    private void configureGoodsView(EditTaskGoodsView editTaskGoodsView, TaskDetailGoodsField taskDetailGoodsField, int position) {
        editTaskGoodsView.update(taskDetailGoodsField.isRequired(), taskDetailGoodsField.getTitle(), taskDetailGoodsField.getGoodsList(), taskDetailGoodsField.getTotalNumber(), taskDetailGoodsField.getTotalMoney(), taskDetailGoodsField.isShowGoodsMoney());
        editTaskGoodsView.setListener(new EditTaskGoodsView.EditTaskGoodsViewListener(){

            @Override
            public void addGoods() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onSelectGoods(position);
                }
            }

            @Override
            public void deleteGoods(int index) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onRemoveGoods(position, index);
                }
            }

            @Override
            public void scanGoods() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onScanGoods(position);
                }
            }
        });
    }

    private void configureDeviceView(EditTaskDeviceView editTaskDeviceView, TaskDetailDeviceField taskDetailDeviceField, int position) {
        // The task's device list is pushed into the field on every bind, so the row always shows
        // what the task holds, and device changes take effect only through the task.
        taskDetailDeviceField.setDevices(this.mTask.getDevices());
        editTaskDeviceView.update(taskDetailDeviceField);
        editTaskDeviceView.setListener(new EditTaskDeviceView.EditTaskDeviceViewListener(){

            @Override
            public void addDevice() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onSelectDevice(position);
                }
            }

            @Override
            public void deleteDevice(int index) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onRemoveDevice(position, index);
                }
            }

            @Override
            public void scanDevice() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onScanDevice(position);
                }
            }
        });
    }

    /**
     * The fee view expects a value back: each money entry is forwarded to the host, then the
     * field's deal money is returned to the view.
     */
    private void configureFeeField(EditTaskFeeView editTaskFeeView, TaskDetailFeeField taskDetailFeeField, int position) {
        editTaskFeeView.update(taskDetailFeeField);
        editTaskFeeView.setListener(new EditTaskFeeView.EditTaskFeeViewListener(){

            @Override
            public double onInputMoney(int index, double money) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onInputMoney(position, index, money);
                }
                // Read after the host callback returns, so a deal money the host recalculates
                // synchronously is what the view receives. With no listener set, for example,
                // entering 50 at index 0 returns getDealMoney() unchanged.
                return taskDetailFeeField.getDealMoney();
            }
        });
    }

    /**
     * Display only: no listener is attached, so nothing done in this row reaches the host.
     */
    private void configureExplainField(EditTaskExplainView editTaskExplainView, TaskDetailTextField taskDetailTextField, int position) {
        editTaskExplainView.update(taskDetailTextField.isRequired(), taskDetailTextField.getTitle(), taskDetailTextField.getContent(), taskDetailTextField.getPlaceholder());
    }

    /**
     * Add, remove and tap of related tasks are forwarded with the index inside this row's list.
     */
    private void configureRelateTaskField(EditTaskRelatedTaskView editTaskRelatedTaskView, TaskDetailRelatedTaskField taskDetailRelatedTaskField, int position) {
        editTaskRelatedTaskView.update(taskDetailRelatedTaskField);
        editTaskRelatedTaskView.setListener(new EditTaskRelatedTaskView.EditTaskBindTaskViewListener(){

            @Override
            public void onAddTask() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onAddTask(position);
                }
            }

            @Override
            public void onRemoveTask(int index) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onRemoveTask(position, index);
                }
            }

            @Override
            public void onTapTask(int index) {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onTapTask(position, index);
                }
            }
        });
    }

    /**
     * The location row reports three separate actions. The host updates the field, whose content
     * this view shows on its next bind.
     */
    private void configureLocationField(EditTaskLocationView editTaskLocationView, TaskDetailLocationField taskDetailLocationField, int position) {
        editTaskLocationView.update(taskDetailLocationField.isRequired(), taskDetailLocationField.getTitle(), taskDetailLocationField.getContent());
        editTaskLocationView.setListener(new EditTaskLocationView.EditTaskLocationViewListener(){

            @Override
            public void locate() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onLocate(position);
                }
            }

            @Override
            public void lookForLocation() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onLookForLocation(position);
                }
            }

            @Override
            public void clearLocation() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onClearLocation(position);
                }
            }
        });
    }

    /**
     * Only the title is passed to the view; the code the user types is not pushed back from the
     * field on bind.
     */
    private void configureConfirmCodeField(EditTaskConfirmCodeView editTaskConfirmCodeView, TaskDetailTextField taskDetailTextField, int position) {
        editTaskConfirmCodeView.update(taskDetailTextField.getTitle());
        editTaskConfirmCodeView.setListener(new EditTaskConfirmCodeView.EditTaskConfirmCodeViewListener(){

            @Override
            public void onInputContent(String code) {
                if (EditTaskAdapter.this.mListener != null) {
                    // Confirm-code events carry no position, so the host cannot tell which row
                    // sent them.
                    EditTaskAdapter.this.mListener.onInputConfirmCode(code);
                }
            }

            @Override
            public void onGetConfirmCode() {
                if (EditTaskAdapter.this.mListener != null) {
                    EditTaskAdapter.this.mListener.onGetConfirmCode();
                }
            }
        });
    }

    /**
     * Adds one row for the footer, so an empty key list still shows the commit button.
     */
    public int getItemCount() {
        return this.mFields.size() + 1;
    }

    /**
     * Returns FOOTER_VIEW for the slot just past the last key, the substitute code for multi-level
     * titles, and otherwise the field's own type code. Both onCreateViewHolder and
     * onBindViewHolder switch on this value.
     */
    public int getItemViewType(int position) {
        if (position == this.mFields.size()) {
            return FOOTER_VIEW;
        }
        String key = this.mFields.get(position);
        // Looked up fresh on each call, so a field whose type changes in the task gets a different
        // view type at its next layout.
        TaskDetailBaseField taskDetailBaseField = this.mTask.getField(key);
        // Multi-level title fields get their own view type
        if (taskDetailBaseField.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_TITLE && taskDetailBaseField instanceof TaskDetailTitleField && ((TaskDetailTitleField)taskDetailBaseField).isMultiLevelType()) {
            return VIEW_TYPE_TITLE_MULTI_LEVEL;
        }
        // A title-typed field of another bean class fails the instanceof test above and falls
        // through to here with the plain title code, instead of failing the cast.
        return taskDetailBaseField.getType();
    }

    /**
     * Plain holder with no extra state. As a non-static inner class, each instance keeps a
     * reference to the adapter.
     */
    public class ViewHolder
    extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Host callbacks. Each int position is the adapter position captured at bind time, which
     * equals the key's index in mFields because the footer comes last.
     */
    public static interface EditTaskAdapterListener {
        /**
         * Fired by the footer's commit button. It carries no data, so the host reads the values
         * from the task itself.
         */
        public void commit();

        public void onSelectArea(int position);

        /**
         * Raised by the address row's locate action.
         */
        public void onSelectAddress(int position);

        /**
         * Raised by the location row only, never by the address row.
         */
        public void onLocate(int position);

        public void onSwitchUrgency();

        public void onAddPhoto(int position);

        public void onTapPhoto(int position, int index);

        public void onRemovePhoto(int position, int index);

        public void onAddFile(int position);

        public void onTapFile(int position, int index);

        public void onRemoveFile(int position, int index);

        public void onScanQRCode(int position);

        public void onSelectGoods(int position);

        public void onScanGoods(int position);

        public void onRemoveGoods(int position, int index);

        public void onSelectClient(int position);

        public void onDeleteClient(int position);

        public void onInputClientName(int position, String clientName);

        public void onInputAddress(int position, String address);

        /**
         * Called before the fee view reads back getDealMoney(), so a synchronous change to the fee
         * field made here is what the view displays.
         */
        public void onInputMoney(int position, int index, double money);

        public void onSelectDevice(int position);

        public void onScanDevice(int position);

        public void onRemoveDevice(int position, int index);

        /**
         * Shared by single-line, multi-line, number and scanner rows.
         */
        public void onInputContent(int position, String content);

        public void onAddPrincipal(int position);

        public void onAddTask(int position);

        public void onTapTask(int position, int index);

        public void onRemoveTask(int position, int index);

        public void onLookForLocation(int position);

        public void onClearLocation(int position);

        /**
         * Raised by taps on sign rows and on subtitle-style rows, including multi-level titles and
         * unlisted types.
         */
        public void onClickField(int position);

        public void onInputConfirmCode(String code);

        public void onGetConfirmCode();
    }
}
