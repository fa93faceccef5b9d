/*
 * Connects LocationPickerActivity's bound fields and click handlers to views in the layout, on top
 * of the base class's bindings. The map and list views go into the activity's fields, and the
 * right button and search bar call confirm and search through debouncing click listeners. unbind
 * reverses this by clearing the fields and listeners, then calls the base unbind.
 */
package com.zalnovia.com.common.activity.locationpicker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.hms.maps.MapView;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class LocationPickerActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private LocationPickerActivity target;

  private View view2131296460;

  private View view2131297034;

  /**
   * The one-argument form uses the activity window's decor view as the root for every view lookup.
   */
  public LocationPickerActivity_ViewBinding(LocationPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationPickerActivity_ViewBinding(final LocationPickerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    view2131296460 = Utils.findRequiredView(source, R.id.btn_right, "method 'confirm'");
    view2131296460.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view2131297034 = Utils.findRequiredView(source, R.id.search_bar, "method 'search'");
    view2131297034.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  /**
   * The first call clears target, so a second call throws instead of clearing views twice.
   */
  @Override
  public void unbind() {
    LocationPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRefreshLayout = null;

    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;

    super.unbind();
  }
}
