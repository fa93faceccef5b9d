/*
 * Base screen for every subclass. onCreate sets the status bar mode and inflates the layout from
 * getLayoutResId, and it restarts from SplashActivity when the activity is rebuilt from saved
 * state. The shared hud field holds the current progress overlay. showHUD, showProgressHUD,
 * updateHUDProgress and dismissHUD each post their work to the UI thread, so they can be called
 * from any thread. Toasts close any open HUD first, and onPause hides the soft keyboard.
 */
package com.zalnovia.com.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.base.view.IBaseView;
import com.zalnovia.com.splash.SplashActivity;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    private static final String TAG = BaseActivity.class.getSimpleName();
    protected KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
        setContentView(getLayoutResId());
        Log.e(TAG, "onCreate: " + this);
        // A non-null bundle means the system is rebuilding this screen. Instead of restoring it,
        // the task is cleared, the app restarts from SplashActivity, and this instance finishes.
        if(savedInstanceState != null){
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }


    }

    //--------------------------------------------------------------------------------------------
    // Activity Life Cycle
    //--------------------------------------------------------------------------------------------

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //--------------------------------------------------------------------------------------------
    // HUD
    //--------------------------------------------------------------------------------------------
    protected void showHUD(final String content) {
        this.showHUD(content, KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    protected void showHUD(final String content, final KProgressHUD.Style style) {
        BaseActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs inline because the runnable is already on the UI thread. The previous
                // HUD is therefore closed before hud is overwritten, so no old overlay stays on
                // screen.
                dismissHUD();
                // A finishing activity should not get a new overlay, so none is created here and
                // hud keeps its old reference.
                if (!BaseActivity.this.isFinishing()) {
                    hud = KProgressHUD.create(BaseActivity.this)
                            .setStyle(style)
                            .setLabel(content)
                            .show();
                }
            }
        });
    }

    protected void showProgressHUD(final String content) {
        BaseActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
                if (!BaseActivity.this.isFinishing()) {
                    // This is a determinate ring on a 0 to 100 scale. Auto-dismiss is off, so the
                    // HUD stays up at full progress until dismissHUD is called.
                    hud = KProgressHUD.create(BaseActivity.this)
                            .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                            .setLabel(content)
                            .setAutoDismiss(false)
                            .setMaxProgress(100)
                            .show();
                }
            }
        });
    }

    protected void updateHUDProgress(final int progress, final String content) {
        BaseActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing happens until a HUD exists. Progress is read against the maximum of 100
                // set in showProgressHUD, so a value of 50 shows half a ring.
                if (hud != null) {
                    hud.setProgress(progress);
                    hud.setLabel(content);
                }
            }
        });
    }

    protected void dismissHUD() {
        BaseActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // hud is not cleared after dismiss, so later calls dismiss the same instance
                // again.
                if (!BaseActivity.this.isFinishing() && hud != null) {
                    hud.dismiss();
                }
            }
        });
    }

    //--------------------------------------------------------------------------------------------
    // Toast
    //--------------------------------------------------------------------------------------------
    protected void showToast(String content, int duration) {
        // A null message is replaced by a fixed error text, so the toast always has content.
        final String finalContent = content == null ? "请求发生错误" : content;
        BaseActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();

                Toast.makeText(BaseActivity.this, finalContent, duration).show();
            }
        });

    }

    //--------------------------------------------------------------------------------------------
    // IBaseView
    //--------------------------------------------------------------------------------------------
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Subclasses return the layout that onCreate passes to setContentView before any view is read.
     */
    @LayoutRes
    abstract protected int getLayoutResId();

}
