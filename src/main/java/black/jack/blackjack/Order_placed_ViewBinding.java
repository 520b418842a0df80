/*
 * Puts the orderid TextView of an Order_placed layout into the activity's orderidview field and
 * clears that field on unbind. A second unbind throws IllegalStateException, because target is set
 * to null on the first one.
 */
package black.jack.blackjack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Order_placed_ViewBinding implements Unbinder {
  private Order_placed target;

  @UiThread
  public Order_placed_ViewBinding(Order_placed target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_placed_ViewBinding(Order_placed target, View source) {
    this.target = target;

    target.orderidview = Utils.findRequiredViewAsType(source, R.id.orderid, "field 'orderidview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_placed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderidview = null;
  }
}
