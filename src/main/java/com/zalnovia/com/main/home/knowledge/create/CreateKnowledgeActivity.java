/*
 * Screen for writing a new knowledge document. One KnowledgeDoc is created and shared by the
 * presenter, which builds the form rows, and the adapter, which renders those rows and writes
 * edits back into the doc. Tapping a row opens either a category picker or a single-photo cover
 * picker, and the result is stored in the doc before the list is redrawn. The footer button hides
 * the keyboard, shows a progress HUD and, after a short delay, asks the presenter to publish. The
 * presenter answers through the two view callbacks, which run their work on the UI thread.
 */
package com.zalnovia.com.main.home.knowledge.create;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.knowledge.create.bean.EditKnowledgeItem;
import com.zalnovia.com.main.home.knowledge.create.presenter.CreateKnowledgePresenter;
import com.zalnovia.com.main.home.knowledge.create.presenter.ICreateKnowledgePresenter;
import com.zalnovia.com.main.home.knowledge.create.view.ICreateKnowledgeView;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeCategory;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.ImageUtil;
import com.zalnovia.com.utils.KeyboardUtil;

import java.io.IOException;
import java.util.List;

public class CreateKnowledgeActivity extends NavigationBackActivity implements ICreateKnowledgeView {

    /**
     * Request code checked in onActivityResult to recognise the cover picker's result.
     */
    private static final int REQUEST_CODE_COVER_PICKER = 1;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    ICreateKnowledgePresenter mPresenter;
    CreateKnowledgeAdapter mAdapter;
    KnowledgeDoc mDoc;

    /**
     * Row models from the presenter; the adapter renders this same list, so click positions index
     * straight into it.
     */
    List<EditKnowledgeItem> mItems;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_knowledge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // initData must run first, because initView builds the adapter from mItems and mDoc, which
        // are null until then.
        initData();
        initView();
    }

    private void initData() {
        mDoc = new KnowledgeDoc();
        mPresenter = new CreateKnowledgePresenter(this, mDoc);
        mItems = mPresenter.loadItems();
    }

    private void initView() {
        configureToolbar("新建知识", true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // item_space is the section header layout; the adapter picks layouts for normal rows by
        // their field type.
        mAdapter = new CreateKnowledgeAdapter(R.layout.item_space, mItems, mDoc);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // type 4: category
                if (mItems.get(position).getType() == EditKnowledgeItem.EDIT_KNOWLEDGE_ITEM_TYPE_CATEGORY) {
                    selectCategory();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // type 3: cover image
                if (mItems.get(position).getType() == EditKnowledgeItem.EDIT_KNOWLEDGE_ITEM_TYPE_COVER) {
                    selectCover();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // The commit button sits in a footer outside mItems, so it gets its own click listener
        // rather than going through the item listeners.
        View footer = LayoutInflater.from(this).inflate(R.layout.item_commit_button, mRecyclerView, false);
        footer.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        mAdapter.addFooterView(footer);
    }

    private void selectCategory() {
        // The picker lists categories in this list's order, so options1 indexes it directly; the
        // bounds check skips any index past the end, such as any pick from an empty list.
        final List<KnowledgeCategory> categories = DataHandler.getInstance().getTeamDataHandler().getKnowledgeCategories();
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 < categories.size()) {
                    KnowledgeCategory category = categories.get(options1);
                    mDoc.setCategory(category);
                    // Full redraw so the category row's subtitle rereads the doc.
                    mAdapter.notifyDataSetChanged();
                }
            }
        }).build();
        picker.setPicker(categories);
        picker.show();
    }

    private void selectCover() {
        Intent intent = new PhotoPickerActivity.IntentBuilder(this)
                .showWaterMark(false)
                .singleChoice(true)
                .build();
        startActivityForResult(intent, REQUEST_CODE_COVER_PICKER);
    }

    private void commit() {
        KeyboardUtil.hideKeyboard(this);
        showHUD("正在发布...");
        // Hiding the keyboard lets the adapter's layout listener clear focus from an open text
        // field, and that loss of focus is what copies the typed text into mDoc. The 100 ms delay
        // gives this a chance to happen before the presenter reads the doc.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.createKnowledge();
            }
        }, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful cover pick is handled here; any other result goes straight to the
        // superclass call below.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_COVER_PICKER) {
            List<String> photos = PhotoPickerActivity.getSelectedPhotos(data);
            // The picker was opened in single-choice mode, so the first path is the chosen photo.
            String filePath = photos.get(0);
            String newImagePath = FileUtil.getImageTempPath(this);
            try {
                // Writes a compressed copy to a new temp path, and the doc then points at that
                // copy rather than the original. On IOException the doc keeps its previous cover
                // and a toast asks the user to retry.
                ImageUtil.compress(filePath, newImagePath, 512, 512, 50);
                mDoc.setCover(newImagePath);
                mAdapter.notifyDataSetChanged();
            } catch (IOException e) {
                e.printStackTrace();
                showToast("图片处理失败，请重试", Toast.LENGTH_SHORT);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateKnowledgeSuccess() {
        // Posted to the UI thread so the presenter may call back from any thread; the finishing
        // and destroyed check stops a late result from toasting on, or finishing, a screen that is
        // already gone.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !isDestroyed()) {
                    showToast("发布成功", Toast.LENGTH_SHORT);
                    finish();
                }
            }
        });
    }

    @Override
    public void onCreateKnowledgeFailure(int code, final String errMsg) {
        // Same guard as on success, but the screen stays open so the user can edit and publish
        // again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !isDestroyed()) {
                    showToast(errMsg, Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
