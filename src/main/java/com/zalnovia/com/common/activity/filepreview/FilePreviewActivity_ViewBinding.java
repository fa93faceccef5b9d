/*
 * Connects the activity's view fields and click methods to the inflated layout. The constructor
 * finds each required view by id in source, stores it in the matching field of target, and gives
 * the download, cancel and open buttons click listeners that call downloadFile, cancelDownload and
 * openFile. The button views are also kept here so that unbind can detach their listeners. unbind
 * clears every field and listener and then lets the base binding clean up. Because target is
 * nulled first, a second call throws IllegalStateException.
 */
package com.zalnovia.com.common.activity.filepreview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class FilePreviewActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private FilePreviewActivity target;

  private View downloadView;

  private View cancelView;

  private View openView;

  @UiThread
  public FilePreviewActivity_ViewBinding(FilePreviewActivity target) {
    // The window's decor view holds the whole content layout, so every id can be searched from
    // there once the content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilePreviewActivity_ViewBinding(final FilePreviewActivity target, View source) {
    // The base binding fills in the base activity's views before this class handles its own.
    super(target, source);

    this.target = target;

    target.mFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mFileIcon'", ImageView.class);
    target.mFileNameText = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mFileNameText'", TextView.class);
    target.mFileSizeText = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mFileSizeText'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    // A single lookup serves both the field and the click binding, and the description text names
    // both for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'mDownloadButton' and method 'downloadFile'");
    target.mDownloadButton = Utils.castView(view, R.id.btn_download, "field 'mDownloadButton'", Button.class);
    downloadView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap starts only one
    // download.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelButton' and method 'cancelDownload'");
    target.mCancelButton = Utils.castView(view, R.id.btn_cancel, "field 'mCancelButton'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'mOpenButton' and method 'openFile'");
    target.mOpenButton = Utils.castView(view, R.id.btn_open, "field 'mOpenButton'", Button.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFile();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local first so it can be nulled on the instance while its fields are
    // still being cleared.
    FilePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFileIcon = null;
    target.mFileNameText = null;
    target.mFileSizeText = null;
    target.mProgressBar = null;
    target.mDownloadButton = null;
    target.mCancelButton = null;
    target.mOpenButton = null;

    // Removing the listeners stops the button views from holding references back to the activity.
    downloadView.setOnClickListener(null);
    downloadView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    openView.setOnClickListener(null);
    openView = null;

    // The base binding is cleared last, after this class's own views.
    super.unbind();
  }
}
