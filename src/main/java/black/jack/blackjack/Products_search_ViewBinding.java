/*
 * Puts the btn_bottom_sheet Button and the four LinearLayouts bottom_sheet to bottom_sheet3 of a
 * Products_search layout into that activity's fields, and sets them back to null on unbind. Every
 * lookup is required, so a missing id or a wrong type fails when the binding is built. Unbinding
 * twice throws, because target is cleared on the first call.
 */
package black.jack.blackjack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Products_search_ViewBinding implements Unbinder {
  private Products_search target;

  @UiThread
  public Products_search_ViewBinding(Products_search target) {
    // Uses the decor view, so the activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Products_search_ViewBinding(Products_search target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a Button.
    target.btnBottomSheet = Utils.findRequiredViewAsType(source, R.id.btn_bottom_sheet, "field 'btnBottomSheet'", Button.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    target.layoutBottomSheet1 = Utils.findRequiredViewAsType(source, R.id.bottom_sheet1, "field 'layoutBottomSheet1'", LinearLayout.class);
    target.layoutBottomSheet2 = Utils.findRequiredViewAsType(source, R.id.bottom_sheet2, "field 'layoutBottomSheet2'", LinearLayout.class);
    target.layoutBottomSheet3 = Utils.findRequiredViewAsType(source, R.id.bottom_sheet3, "field 'layoutBottomSheet3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Products_search target = this.target;
    // A second unbind lands here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBottomSheet = null;
    target.layoutBottomSheet = null;
    target.layoutBottomSheet1 = null;
    target.layoutBottomSheet2 = null;
    target.layoutBottomSheet3 = null;
  }
}
