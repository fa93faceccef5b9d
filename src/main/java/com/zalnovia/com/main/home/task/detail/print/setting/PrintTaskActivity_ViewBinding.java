/*
 * Connects PrintTaskActivity's annotated fields and click methods to the views in its layout
 * through ButterKnife. The constructor looks up the five widget fields and attaches a debouncing
 * click listener to six layout views, keeping each of those views in its own field. unbind
 * reverses every step in the opposite direction and then lets NavigationBackActivity_ViewBinding
 * clear its own bindings.
 */
package com.zalnovia.com.main.home.task.detail.print.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class PrintTaskActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a second call.
     */
    private PrintTaskActivity target;

    /**
     * Each view field is kept only so unbind can remove that view's click listener later.
     */
    private View view2131296770;
    private View view2131296771;
    private View view2131296789;
    private View view2131296791;
    private View view2131296790;
    private View view2131296449;

    /**
     * The window's decor view is used as the root, so ids are searched across the whole activity
     * layout.
     */
    public PrintTaskActivity_ViewBinding(PrintTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrintTaskActivity_ViewBinding(final PrintTaskActivity target, View source) {
        // The base binding runs first, so the shared navigation views are bound before this
        // screen's views.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type;
        // the quoted string names the member in that error.
        target.m58mmButton = Utils.findRequiredViewAsType(source, R.id.btn_58mm, "field 'm58mmButton'", ImageButton.class);
        target.m80mmButton = Utils.findRequiredViewAsType(source, R.id.btn_80mm, "field 'm80mmButton'", ImageButton.class);
        target.mContentButton = Utils.findRequiredViewAsType(source, R.id.btn_content, "field 'mContentButton'", ImageButton.class);
        target.mReceiptButton = Utils.findRequiredViewAsType(source, R.id.btn_receipt, "field 'mReceiptButton'", ImageButton.class);
        target.mPrinterText = Utils.findRequiredViewAsType(source, R.id.tv_printer, "field 'mPrinterText'", TextView.class);

        View view;

        // findRequiredView fails the same way when the layout has no such id, so every one of the
        // six click targets must be present in activity_print_task.
        view = Utils.findRequiredView(source, R.id.layout_58mm, "method 'select58mm'");
        view2131296770 = view;
        // DebouncingOnClickListener drops rapid repeated clicks, which keeps a quick double tap on
        // print from starting two print threads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select58mm();
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_80mm, "method 'select80mm'");
        view2131296771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select80mm();
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_only_content, "method 'selectOnlyContent'");
        view2131296789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectOnlyContent();
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_receipt, "method 'selectReceipt'");
        view2131296791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectReceipt();
            }
        });


        view = Utils.findRequiredView(source, R.id.layout_printer, "method 'selectPrinter'");
        view2131296790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPrinter();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_print, "method 'print'");
        view2131296449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.print();
            }
        });
    }

    @Override
    public void unbind() {
        PrintTaskActivity target = this.target;

        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields so the object stays marked as unbound even if a
        // later step throws.
        this.target = null;

        target.m58mmButton = null;
        target.m80mmButton = null;
        target.mContentButton = null;
        target.mReceiptButton = null;
        target.mPrinterText = null;

        // Removing each listener stops the views from keeping the activity reachable through the
        // anonymous listeners.
        view2131296770.setOnClickListener(null);
        view2131296770 = null;

        view2131296771.setOnClickListener(null);
        view2131296771 = null;

        view2131296789.setOnClickListener(null);
        view2131296789 = null;

        view2131296791.setOnClickListener(null);
        view2131296791 = null;

        view2131296790.setOnClickListener(null);
        view2131296790 = null;

        view2131296449.setOnClickListener(null);
        view2131296449 = null;

        // The base class unbinds last, after this screen's own references are cleared.
        super.unbind();
    }
}
