/*
 * Holds one order number, set in the constructor and read through getOrder_no.
 */
package black.jack.blackjack;

public class Order1 {
    private String order_no;

    public Order1(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_no() {
        return order_no;
    }
}
