package com.zalnovia.com.enterpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.manager.LoginManager;
import com.zalnovia.com.databinding.ActivityEnterPageBinding;
import com.zalnovia.com.databinding.ViewEnterPageBannerBinding;
import com.zalnovia.com.enterpage.presenter.EnterPagePresenter;
import com.zalnovia.com.enterpage.presenter.IEnterPagePresenter;
import com.zalnovia.com.enterpage.view.IEnterPageView;
import com.zalnovia.com.login.LoginActivity;
import com.zalnovia.com.main.MainActivity;
import com.zalnovia.com.register.register.RegisterActivity;

/**
 * EnterPageActivity
 * Class Func: 引导页; the banner pager with its indicator, Log in and Register. With a team saved
 * from the last login it signs in by itself and opens the main screen.
 */
public class EnterPageActivity extends BaseActivity implements IEnterPageView {

    /**
     * One page per drawable. The adapter count and the indicator's page size both come from this
     * length, so they stay equal.
     */
    private static final int[] BANNERS = {R.drawable.img_enter_page_banner_1,
            R.drawable.img_enter_page_banner_2, R.drawable.img_enter_page_banner_3};

    private ActivityEnterPageBinding mBinding;
    private IEnterPagePresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enter_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view already placed as the first child of the content frame rather than
        // inflating a second copy.
        mBinding = ActivityEnterPageBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mPresenter = new EnterPagePresenter(this, this);
        // When autoLogin reports true, the main screen opens and this page finishes. The return
        // keeps the pager and buttons from being set up on a finishing activity.
        if (mPresenter.autoLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        mBinding.viewPager.setAdapter(new BannerAdapter());
        mBinding.indicator.setPageSize(BANNERS.length);
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator on the page the user swiped to.
                mBinding.indicator.setCurrentPosition(position);
            }
        });
        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EnterPageActivity.this, LoginActivity.class));
            }
        });
        mBinding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EnterPageActivity.this, RegisterActivity.class));
            }
        });
    }

    @Override
    public void onLoginFailed(String message) {
        showToast(message, Toast.LENGTH_SHORT);
        // 自动登录失败（如密码已在别处修改）：主界面已打开，退出登录并回到此页
        LoginManager.getInstance().logout();
        // NEW_TASK with CLEAR_TASK removes every activity of the task, the main screen included,
        // so this page starts alone. The application context also needs NEW_TASK, as it is not an
        // activity.
        Intent intent = new Intent(getApplicationContext(), EnterPageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Static, so it holds no reference to the activity; it reads only the static BANNERS.
     */
    private static class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {

        @NonNull
        @Override
        public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BannerHolder(ViewEnterPageBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
            // position stays within 0..BANNERS.length - 1, since getItemCount returns that length.
            holder.mBinding.imageView.setImageResource(BANNERS[position]);
        }

        @Override
        public int getItemCount() {
            return BANNERS.length;
        }

        static class BannerHolder extends RecyclerView.ViewHolder {
            final ViewEnterPageBannerBinding mBinding;

            BannerHolder(ViewEnterPageBannerBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }
}
