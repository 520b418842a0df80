/*
 * Sends one order to the shop's order endpoint as a form POST on a background thread, then shows a
 * toast saying whether the order was placed. The constructor only stores the strings.
 * doInBackground turns them into form fields, posts them and reduces the outcome to 1 or 0.
 * onPostExecute then runs on the UI thread with that number. As an AsyncTask, each instance can be
 * executed only once.
 */
package black.jack.blackjack;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class DataLoading_order extends AsyncTask<Integer, Void, Integer> {
    Context context;
    /**
     * Sent as given; none of these values is checked or converted here.
     */
    String   userid, subtotal,ship_amt,grand_total,payment_mode,address1;

    public DataLoading_order(Context context, String userid, String subtotal, String ship_amt, String grand_total, String payment_mode,
                             String address1) {

        this.context = context;
        this.userid = userid;
        this.subtotal = subtotal;
        this.ship_amt = ship_amt;
        this.grand_total = grand_total;
        this.payment_mode = payment_mode;
        this.address1 = address1;

    }

    @Override
    protected Integer doInBackground(Integer... integers) {

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("userid", userid));
        nameValuePairs.add(new BasicNameValuePair("subtotal", subtotal));
        nameValuePairs.add(new BasicNameValuePair("ship_amt", ship_amt));
        nameValuePairs.add(new BasicNameValuePair("grand_total", grand_total));
        nameValuePairs.add(new BasicNameValuePair("payment_mode",payment_mode));
        // The constructor's address1 value is sent under the form name add_type.
        nameValuePairs.add(new BasicNameValuePair("add_type", address1));
        try {

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://shop.example/blackjack/kak/order.php");
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            httpClient.getConnectionManager().shutdown();

            // Only status 200 counts as placed; any other status, such as 500, yields 0.
            return httpResponse.getStatusLine().getStatusCode() == 200 ? 1 : 0;


        } catch (Exception e) {
            // Any exception, for example from an unreachable server, also yields 0, so the user
            // sees the failure toast.
            e.printStackTrace();
            return 0;
        }

    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // doInBackground returns only 1 or 0, so these two branches cover every result.
        if (integer > 0) {
            Toast.makeText(context, "You have Place Order  Successfully", Toast.LENGTH_SHORT).show();

        } else if (integer == 0) {
            Toast.makeText(context, "Order does not Place Properly", Toast.LENGTH_SHORT).show();

        }
    }
}
