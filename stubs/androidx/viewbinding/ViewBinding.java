/*
 * Stand-in for androidx.viewbinding (the registry serves no viewbinding artifact that aapt 1 and
 * this build can use): the interface that the generated *Binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
