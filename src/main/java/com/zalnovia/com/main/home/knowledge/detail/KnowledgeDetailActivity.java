/*
 * Shows one knowledge document. The doc passed in the intent is drawn at once through
 * KnowledgeDetailAdapter while the presenter fetches the full detail by id. When the detail
 * arrives, mDoc and the toolbar title are replaced and the adapter is refreshed on the UI thread.
 * The adapter's share and file-tap callbacks come back here to open a share fragment or a file
 * preview, both reading the current mDoc.
 */
package com.zalnovia.com.main.home.knowledge.detail;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.filepreview.FilePreviewActivity;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.fragment.share.ShareFragment;
import com.zalnovia.com.common.fragment.share.bean.ShareObject;
import com.zalnovia.com.main.home.knowledge.detail.presenter.IKnowledgeDetailPresenter;
import com.zalnovia.com.main.home.knowledge.detail.presenter.KnowledgeDetailPresenter;
import com.zalnovia.com.main.home.knowledge.detail.view.IKnowledgeDetailView;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;

public class KnowledgeDetailActivity extends NavigationBackActivity implements IKnowledgeDetailView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    KnowledgeDetailAdapter mAdapter;

    /**
     * Starts as the intent's doc and is replaced by the fetched detail; share and clickFile read
     * whichever is current.
     */
    KnowledgeDoc mDoc;

    IKnowledgeDetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initData must run first, because initView builds the adapter from the mDoc it sets.
        initData();
        initView();
    }

    private void initData() {
        // The intent must carry the doc under this key, since its id is read on the next line.
        mDoc = getIntent().getParcelableExtra("INTENT_KEY_KNOWLEDGE_DOC");

        mPresenter = new KnowledgeDetailPresenter(this);
        mPresenter.requestKnowledgeDetail(mDoc.getDocId());
    }

    private void initView() {

        // The title stays empty until the detail arrives and the category name is known.
        configureToolbar("", Color.parseColor("#ffffff"), true);

        mAdapter = new KnowledgeDetailAdapter(this, mDoc);
        mAdapter.setListener(new KnowledgeDetailAdapter.KnowledgeDetailAdapterListener() {
            @Override
            public void onShare() {
                share();
            }

            @Override
            public void onClickFile(int index) {
                clickFile(index);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_knowledge_detail;
    }

    private void share() {
        ShareObject object = new ShareObject();
        object.setTitle(mDoc.getTitle());
        object.setContent("打开链接，查看详情");
        object.setWebpageUrl(mDoc.getShareUrl());
        // The share card always uses the bundled share icon, decoded again on each share.
        object.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share_icon));

        ShareFragment fragment = new ShareFragment(object);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added on top of root_layout, not replacing it, and is not put on the
        // back stack.
        fragmentTransaction.add(R.id.root_layout, fragment);
        fragmentTransaction.commit();
    }

    private void clickFile(int position) {
        // The adapter has already taken 2 off the row position, so this is a direct index into the
        // current doc's file list.
        File file = mDoc.getFiles().get(position);

        Intent intent = new Intent(getContext(), FilePreviewActivity.class);
        intent.putExtra("INTENT_KEY_FILE", file);
        startActivity(intent);
    }

    @Override
    public void onGetKnowledgeDetail(final KnowledgeDoc doc) {
        // View updates must happen on the UI thread, so the presenter's result is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDoc = doc;

                // The toolbar shows the fetched doc's category name, so the fetched doc must have
                // a category.
                configureToolbar(mDoc.getCategory().getName(), Color.parseColor("#ffffff"), true);

                mAdapter.update(doc);
            }
        });
    }

    @Override
    public void onGetKnowledgeDetailFailure(int statusCode, String errorMsg) {
        // On failure only a toast is shown, and the list keeps showing the doc from the intent.
        showToast(errorMsg, Toast.LENGTH_SHORT);
    }
}
