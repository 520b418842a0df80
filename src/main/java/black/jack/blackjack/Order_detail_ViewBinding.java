/*
 * Binds the Order_detail fields that carry BindView annotations to views looked up by id, and
 * clears them again on unbind. Each field is assigned from the given source view, or from the
 * activity's window decor view. unbind nulls every field and drops the target, so a second call
 * throws.
 */
package black.jack.blackjack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.whygraphics.multilineradiogroup.MultiLineRadioGroup;

/**
 * Keeps the target only until unbind; a null target marks the bindings as cleared.
 */
public class Order_detail_ViewBinding implements Unbinder {
  private Order_detail target;

  @UiThread
  public Order_detail_ViewBinding(Order_detail target) {
    // Uses the activity's whole window decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_detail_ViewBinding(Order_detail target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another type; the quoted
    // field description names the field in that error.
    target.mainActivityMultiLineRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_activity_multi_line_radio_group, "field 'mainActivityMultiLineRadioGroup'", MultiLineRadioGroup.class);
    target.mainActivityMultiLineRadioGroup1 = Utils.findRequiredViewAsType(source, R.id.main_activity_multi_line_radio_group1, "field 'mainActivityMultiLineRadioGroup1'", MultiLineRadioGroup.class);
    target.ordername = Utils.findRequiredViewAsType(source, R.id.ordername, "field 'ordername'", MaterialEditText.class);
    target.orderemail = Utils.findRequiredViewAsType(source, R.id.orderemail, "field 'orderemail'", MaterialEditText.class);
    target.ordernumber = Utils.findRequiredViewAsType(source, R.id.ordernumber, "field 'ordernumber'", MaterialEditText.class);
    target.orderaddress1 = Utils.findRequiredViewAsType(source, R.id.orderaddress1, "field 'orderaddress1'", MaterialEditText.class);
    target.orderaddress2 = Utils.findRequiredViewAsType(source, R.id.orderaddress2, "field 'orderaddress2'", MaterialEditText.class);
    target.orderCity = Utils.findRequiredViewAsType(source, R.id.orderCity, "field 'orderCity'", MaterialEditText.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.orderState, "field 'orderState'", MaterialEditText.class);
    target.orderCountry = Utils.findRequiredViewAsType(source, R.id.orderCountry, "field 'orderCountry'", MaterialEditText.class);
    // orderpincode is not assigned here because it has no BindView annotation; onCreate finds it
    // by id instead.
    target.submit = Utils.findRequiredViewAsType(source, R.id.ordersubmit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_detail target = this.target;
    // Rejects a second unbind, since the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the bindings count as cleared from this point on.
    this.target = null;

    target.mainActivityMultiLineRadioGroup = null;
    target.mainActivityMultiLineRadioGroup1 = null;
    target.ordername = null;
    target.orderemail = null;
    target.ordernumber = null;
    target.orderaddress1 = null;
    target.orderaddress2 = null;
    target.orderCity = null;
    target.orderState = null;
    target.orderCountry = null;
    target.submit = null;
  }
}
