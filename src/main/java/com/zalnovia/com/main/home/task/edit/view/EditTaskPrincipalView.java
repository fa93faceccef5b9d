/*
 * Form row for a task's handlers and urgency, with a title, a required marker, an urgency switch
 * and a five-column grid of handler names ending in an add tile. update copies the task's handlers
 * into mUsers, the same list object the adapter reads, and then notifies the adapter, so that list
 * must be changed in place, not replaced. Taps on the switch and on the add tile go out through
 * EditTaskPrincipalViewListener.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;

import java.util.ArrayList;
import java.util.List;

public class EditTaskPrincipalView extends FrameLayout {

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;

    @BindView(R.id.tv_title)
    TextView mTitleText;

    @BindView(R.id.btn_switch)
    Switch mSwitch;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Shared with mAdapter by reference; assigning a new list here would leave the adapter showing
     * the old one.
     */
    List<User> mUsers = new ArrayList<>();
    EditTaskPrincipalAdapter mAdapter;

    public interface EditTaskPrincipalViewListener {

        void addPrincipal();

        void switchUrgency(boolean isUrgency);
    }

    EditTaskPrincipalViewListener mListener;

    public void setListener(EditTaskPrincipalViewListener listener) {
        mListener = listener;
    }

    public EditTaskPrincipalView(@NonNull Context context) {
        this(context, null);
    }

    public EditTaskPrincipalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.item_edit_task_principal_list_view, this);

        ButterKnife.bind(view);

        mAdapter = new EditTaskPrincipalAdapter(mUsers);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new NinePhotoSpaceItemDecoration());

        // Relays the add tile's tap; nothing happens while no outer listener is set.
        mAdapter.setListener(new EditTaskPrincipalAdapter.EditTaskPrincipalAdapterListener() {
            @Override
            public void addPrincipal() {

                if(mListener != null) {
                    mListener.addPrincipal();
                }
            }
        });
    }

    /**
     * The binding class calls this on a click of the switch, and by then the click has already
     * toggled it, so isChecked gives the new state.
     */
    @OnClick(R.id.btn_switch)
    void switchUrgency() {

        if(mListener != null) {
            mListener.switchUrgency(mSwitch.isChecked());
        }
    }

    public void update(TaskDetailTextField field, Task task) {
        mRequiredImage.setVisibility(field.isRequired() ? VISIBLE : INVISIBLE);
        mTitleText.setText(field.getTitle());

        // setChecked does not fire a click listener, so loading the task's urgency does not call
        // switchUrgency.
        mSwitch.setChecked(task.isUrgent());

        mUsers.clear();
        // Null handlers leave the list empty, so only the add tile shows.
        if(task.getHandlers() != null) {
            mUsers.addAll(task.getHandlers());
        }
        mAdapter.notifyDataSetChanged();
    }

    private class NinePhotoSpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Position divided by 5 is the row, e.g. position 7 is row 1 and gets 50 pixels above,
            // while the first row gets none.
            if(parent.getChildAdapterPosition(view) / 5 > 0) {
                outRect.top = 50;
            }

        }
    }
}
