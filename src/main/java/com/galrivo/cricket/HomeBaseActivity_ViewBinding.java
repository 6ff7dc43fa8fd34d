/*
 * Connects five views of a HomeBaseActivity to its fields by resource id, and sets those fields
 * back to null when unbind is called.
 */
package com.galrivo.cricket;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeBaseActivity_ViewBinding implements Unbinder {
  private HomeBaseActivity target;

  public HomeBaseActivity_ViewBinding(HomeBaseActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public HomeBaseActivity_ViewBinding(HomeBaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view is of
    // another type.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'frameLayout'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'textView'", TextView.class);
    target.retrybtn = Utils.findRequiredViewAsType(source, R.id.retry_btn, "field 'retrybtn'", ImageView.class);
    target.error_txt = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeBaseActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.toolbar = null;
    target.textView = null;
    target.retrybtn = null;
    target.error_txt = null;
  }
}
