/*
 * Drives the evaluation form's RecyclerView: position 0 is a header with the task's contact and
 * client details, positions 1 to n show one row per item in mItems, and the last position is a
 * commit button. getItemViewType gives the header and footer negative types and gives every other
 * row its item's own type, and both onCreateViewHolder and onBindViewHolder branch on that value.
 * Rows only display item data. Each user action is passed to the single
 * EvaluateTaskAdapterListener with the item's index in mItems, never the adapter position. The
 * owner changes the items and then refreshes the list.
 */
package com.zalnovia.com.main.home.evaluate.edit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskPhotoItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskStarItem;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskTextItem;
import com.zalnovia.com.main.home.evaluate.edit.view.EvaluateTaskStarView;
import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;
import com.zalnovia.com.main.home.task.edit.view.EditTaskMultilineTextView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskPhotoView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSingleLineTextView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSubtitleView;

import java.util.List;

public class EvaluateTaskAdapter extends RecyclerView.Adapter  {

    /**
     * Callbacks for every interaction in the list. Each itemPosition argument is an index into the
     * items list, so it equals the adapter position minus one for the header.
     */
    public interface EvaluateTaskAdapterListener {
        void onLookForTaskDetail();
        void phone();
        void commit();
        void onInputContent(int itemPosition, String content);

        void onAddPhoto(int itemPosition);

        void onClickField(int itemPosition);

        void onScore(int itemPosition, float score);

        void onClickTag(int itemPosition, int tagIndex);

        void onTapPhoto(int itemPosition, int index);

        void onRemovePhoto(int itemPosition, int photoIndex);
    }

    /**
     * May be null. Every click path checks it before calling, so actions taken before setListener
     * are dropped.
     */
    private EvaluateTaskAdapterListener mListener;

    /**
     * Read only when the header binds. Replacing it through updateTask does not redraw anything
     * until the header is bound again.
     */
    private EvaluateTask mTask;
    /**
     * Held by reference, so the owner's edits to this list are what the rows show on the next
     * bind. Its size fixes the row count.
     */
    private List<EvaluateTaskItem> mItems;

    public EvaluateTaskAdapter(EvaluateTask task, List<EvaluateTaskItem> items) {
        mTask = task;
        mItems = items;
    }

    public void setListener(EvaluateTaskAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Only swaps the reference and sends no change notification, so the caller must refresh
     * position 0 to show the new task.
     */
    public void updateTask(EvaluateTask task) {
        mTask = task;
    }

    /**
     * Negative values so they can never collide with item types, which run from 1 to 8.
     */
    private static final int HEADER_VIEW = -2;
    private static final int FOOTER_VIEW = -1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer has no per-position data, so its click handler is attached once here instead
        // of in onBindViewHolder.
        if (viewType == FOOTER_VIEW) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.item_commit_button, parent, false);
            v.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.commit();
                    }
                }
            });
            return new ViewHolder(v);
        }

        // Header clicks do not depend on the bound data either, so they are also wired once at
        // creation.
        if (viewType == HEADER_VIEW) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.view_evaluate_task_header, parent, false);
            v.findViewById(R.id.btn_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.phone();
                    }
                }
            });
            v.findViewById(R.id.detail_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLookForTaskDetail();
                    }
                }
            });
            return new HeaderViewHolder(v);
        }

        // Item rows are built in code rather than inflated. The ViewHolder constructor supplies
        // their layout params.
        View v;
        if (viewType == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_SINGLE_LINE_TEXT) {
            v = new EditTaskSingleLineTextView(parent.getContext());
            return new ViewHolder(v);
        } else if (viewType == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_MULTILINE_TEXT) {
            v = new EditTaskMultilineTextView(parent.getContext());
            return new ViewHolder(v);
        } else if (viewType == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_PHOTO) {
            v = new EditTaskPhotoView(parent.getContext());
            return new ViewHolder(v);
        } else if (viewType == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_OVERALL || viewType == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_STAR) {
            v = new EvaluateTaskStarView(parent.getContext());
            return new ViewHolder(v);
        } else {
            v = new EditTaskSubtitleView(parent.getContext());
            return new ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // The footer has nothing to bind.
        if (type == FOOTER_VIEW) {
            return;
        }

        if (type == HEADER_VIEW) {
            configureHeaderView(holder);
            return;
        }

        // Shifts past the header. For example, position 3 reads mItems.get(2), and that 2 is also
        // the index reported to the listener.
        int index = position - 1;
        if (type == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_SINGLE_LINE_TEXT) {
            // The casts depend on getItemWithJSON having built the matching subclass for each
            // type. A mismatch throws ClassCastException here.
            EvaluateTaskTextItem item = (EvaluateTaskTextItem)mItems.get(index);
            EditTaskSingleLineTextView view = (EditTaskSingleLineTextView)holder.itemView;
            configureSingleLineTextView(view, item, index);
        } else if (type == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_MULTILINE_TEXT) {
            EvaluateTaskTextItem item = (EvaluateTaskTextItem) mItems.get(index);
            EditTaskMultilineTextView view = (EditTaskMultilineTextView) holder.itemView;
            configureMultiLineTextView(view, item, index);
        }  else if (type == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_PHOTO) {
            EvaluateTaskPhotoItem item = (EvaluateTaskPhotoItem)mItems.get(index);
            EditTaskPhotoView view = (EditTaskPhotoView)holder.itemView;
            configurePhotoView(view, item, index);
        } else if (type == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_STAR || type == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_OVERALL) {
            EvaluateTaskStarItem item = (EvaluateTaskStarItem)mItems.get(index);
            EvaluateTaskStarView view = (EvaluateTaskStarView) holder.itemView;
            configureStarView(view, item, index);
        } else {
            // Options items also pass this cast, because EvaluateTaskOptionsItem extends
            // EvaluateTaskTextItem.
            EvaluateTaskTextItem item = (EvaluateTaskTextItem)mItems.get(index);
            EditTaskSubtitleView view = (EditTaskSubtitleView)holder.itemView;
            configureSubtitleView(view, item, index);
        }
    }

    /**
     * Fills the header from the current task. An empty name, phone, client, task time or end time
     * shows "--" instead. The template title and handler names are set without that fallback.
     */
    private void configureHeaderView(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headHolder = (HeaderViewHolder) holder;
        Task task = mTask.getInfo();
        String name = task.getContact().getName();
        String phone = task.getContact().getPhoneNumber();
        String client = task.getClient().getName();

        if (TextUtils.isEmpty(name)) {
            headHolder.firstWordText.setText("");
            headHolder.nameText.setText("--");
        } else {
            // Uses the first character of the name as the initial. For example, "Lin" gives "L".
            headHolder.firstWordText.setText(name.substring(0, 1));
            headHolder.nameText.setText(name);
        }
        headHolder.phoneNumberText.setText(TextUtils.isEmpty(phone) ? "--" : phone);
        headHolder.typeText.setText(task.getTemplate().getTitle());
        headHolder.clientText.setText(TextUtils.isEmpty(client) ? "--" : client);
        headHolder.timeText.setText(TextUtils.isEmpty(task.getTaskTime()) ? "--" : task.getTaskTime());
        headHolder.finishTimeText.setText(!TextUtils.isEmpty(task.getEndTime()) ? task.getEndTime() : "--");
        headHolder.handlerText.setText(task.getHandlerNames());
    }

    /**
     * A new listener is set on every bind, so a recycled view reports the index it is currently
     * bound to and not the index of its previous item.
     */
    private void configureSingleLineTextView(EditTaskSingleLineTextView view, EvaluateTaskTextItem item, final int position) {
        view.update(item.isRequired(), item.getTitle(), item.getContent(), item.getPlaceholder());
        view.setListener(new EditTaskSingleLineTextView.EditTaskSingleLineTextViewListener() {
            @Override
            public void onInputContent(String text) {
                if (mListener != null) {
                    mListener.onInputContent(position, text);
                }
            }
        });
    }

    private void configureMultiLineTextView(EditTaskMultilineTextView view, EvaluateTaskTextItem item,final int position) {
        view.update(item.isRequired(), item.getTitle(), item.getContent(), item.getPlaceholder());
        view.setListener(new EditTaskMultilineTextView.EditTaskMultiLineTextViewListener() {
            @Override
            public void onInputContent(String text) {
                if (mListener != null) {
                    mListener.onInputContent(position, text);
                }
            }
        });
    }

    private void configurePhotoView(EditTaskPhotoView view, EvaluateTaskPhotoItem item,final int position) {
        // Photo rows forward three actions (add, remove, tap), each tagged with this row's index.
        // The photo indexes come from the view.
        view.update(item.isRequired(), item.getTitle(), item.getPlaceholder(), item.getPhotos());
        view.setListener(new EditTaskPhotoView.EditTaskPhotoViewListener() {
            @Override
            public void onAddPhoto() {
                if (mListener != null) {
                    mListener.onAddPhoto(position);
                }
            }

            @Override
            public void onRemovePhoto(int index) {
                if (mListener != null) {
                    mListener.onRemovePhoto(position, index);
                }
            }

            @Override
            public void onTapPhoto(int index) {
                if (mListener != null) {
                    mListener.onTapPhoto(position, index);
                }
            }
        });
    }

    /**
     * The displayed tag set follows the score. Scores of 4 and above show positive tags, and
     * anything lower, including the unrated 0, shows negative tags. For example, a score of 3
     * shows the negative set.
     */
    private void configureStarView(EvaluateTaskStarView view, EvaluateTaskStarItem item,final int position) {
        List<String> tags;
        if (item.getScore() >= 4) {
            tags = item.getPositiveTags();
        } else {
            tags = item.getNegativeTags();
        }

        // Only scores 1 through 5 have a fixed label. Any other score, such as the 0 assigned on
        // parsing, leaves the label null.
        String scoreText = null;
        switch (item.getScore()) {
            case 1:
                scoreText = "非常差";
                break;
            case 2:
                scoreText = "不满意";
                break;
            case 3:
                scoreText = "一般";
                break;
            case 4:
                scoreText = "满意";
                break;
            case 5:
                scoreText = "非常满意";
                break;
        }
        // The selected tags are passed in full whichever tag set is shown, so picks made under the
        // other set stay in the list.
        view.update(item.isRequired(), item.getTitle(), item.getScore(),  scoreText, tags, item.getSelectedTags());
        view.setListener(new EvaluateTaskStarView.EvaluateTaskStarViewListener() {
            @Override
            public void onScore(float score) {
                if (mListener != null) {
                    mListener.onScore(position, score);
                }
            }

            @Override
            public void onClickTag(int index) {
                if (mListener != null) {
                    mListener.onClickTag(position, index);
                }
            }
        });
    }

    /**
     * The whole row is clickable and has no text input. Editing is left to the listener through
     * onClickField.
     */
    private void configureSubtitleView(EditTaskSubtitleView view, EvaluateTaskTextItem item,final int position) {
        view.update(item.isRequired(), item.getTitle(), item.getContent(), item.getPlaceholder());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickField(position);
                }
            }
        });
    }

    /**
     * Two extra rows for the header and footer. An empty item list still shows both.
     */
    @Override
    public int getItemCount() {
        return mItems.size() + 2;
    }

    /**
     * With 3 items, position 0 is the header, positions 1 to 3 are the items and position 4 is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW;
        }

        if (position == mItems.size() + 1) {
            return FOOTER_VIEW;
        }

        EvaluateTaskItem item = mItems.get(position - 1);
        return item.getType();
    }

    /**
     * Used for the footer and for all item rows. The rows expose only itemView, which
     * onBindViewHolder casts to the concrete view.
     */
    private class ViewHolder extends  RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            // Rows fill the list's width (a row built in code would otherwise wrap its content).
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Looks up the header's text views once, so binding does not have to search the layout again.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView firstWordText;
        TextView nameText;
        TextView phoneNumberText;
        TextView typeText;
        TextView clientText;
        TextView timeText;
        TextView finishTimeText;
        TextView handlerText;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            firstWordText = itemView.findViewById(R.id.tv_first_word);
            nameText = itemView.findViewById(R.id.tv_name);
            phoneNumberText = itemView.findViewById(R.id.tv_phone_number);
            typeText = itemView.findViewById(R.id.tv_type);
            clientText = itemView.findViewById(R.id.tv_client);
            timeText = itemView.findViewById(R.id.tv_time);
            finishTimeText = itemView.findViewById(R.id.tv_end_time);
            handlerText = itemView.findViewById(R.id.tv_handler);
        }
    }
}
