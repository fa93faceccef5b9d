/*
 * Connects GoodsPickerActivity's annotated fields and click methods to its views. It finds the
 * refresh layout, total text and confirm button under the source view, and sends clicks on the
 * confirm button, search bar, menu button and cart button to the activity's methods. Each listener
 * is a debouncing one, so quick repeated taps don't run a handler twice. unbind clears the fields
 * and listeners and may run only once.
 */
package com.zalnovia.com.main.home.goods.picker;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class GoodsPickerActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private GoodsPickerActivity target;

  private View searchBarView;
  private View menuButtonView;
  private View shoppingCartView;
  private View confirmButtonView;

  @UiThread
  public GoodsPickerActivity_ViewBinding(GoodsPickerActivity target) {
    // With only the activity given, the window's decor view is the root that views are searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPickerActivity_ViewBinding(final GoodsPickerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws, quoting the description, if the id is missing or the view is of
    // the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mTotalMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTotalMoneyText'", TextView.class);
    // The confirm button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmButton' and method 'confirm'");
    target.mConfirmButton = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmButton'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_bar, "method 'search'");
    searchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu, "method 'showMenu'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
    // The cart button is wired only for clicks here; the activity fills mShoppingCartButton itself
    // with findViewById.
    view = Utils.findRequiredView(source, R.id.btn_shopping_cart, "method 'lookForShoppingCart'");
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookForShoppingCart();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsPickerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mTotalMoneyText = null;
    target.mConfirmButton = null;

    // Detaching the listeners lets the views stop calling into the activity after unbind.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    searchBarView.setOnClickListener(null);
    searchBarView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;

    // The base binding is cleared last, after this class has released its own fields.
    super.unbind();
  }
}
