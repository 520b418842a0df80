/*
 * Submits a placed order in the background. The constructor captures user id, subtotal, shipping
 * amount, grand total, payment mode, address choice and a payment reference; doInBackground posts
 * them as a form; onPostExecute shows a success toast when the server answered 200. Unlike the
 * cart task, this one shows no progress indicator, because onPreExecute does nothing.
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

public class DataLoading_Online extends AsyncTask<Integer, Void, Integer> {
    Context context;
    ProgressBarClass progressBarClass;
    String   userid, subtotal,ship_amt,grand_total,payment_mode,address1,razor_id,promo_id,points,promo_per,wallet_tag;

    /**
     * Amounts arrive as strings and are posted unchanged, so any formatting or rounding must
     * happen before the task is constructed.
     */
    public DataLoading_Online(Context context, String userid, String subtotal, String ship_amt, String grand_total, String payment_mode,
                              String address1, String razor_id) {

        this.context = context;
        this.userid = userid;
        this.subtotal = subtotal;
        this.ship_amt = ship_amt;
        this.grand_total = grand_total;
        this.payment_mode = payment_mode;
        this.address1 = address1;
        this.razor_id = razor_id;

    }

    @Override
    protected Integer doInBackground(Integer... integers) {

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("userid", userid));
        nameValuePairs.add(new BasicNameValuePair("subtotal", subtotal));
        nameValuePairs.add(new BasicNameValuePair("ship_amt", ship_amt));
        nameValuePairs.add(new BasicNameValuePair("grand_total", grand_total));
        nameValuePairs.add(new BasicNameValuePair("payment_mode",payment_mode));
        // The constructor's address1 value is sent under the key add_type, so that is the name the
        // server receives it by.
        nameValuePairs.add(new BasicNameValuePair("add_type", address1));
        nameValuePairs.add(new BasicNameValuePair("razor_id", razor_id));
        try {

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://shop.example/blackjack/kak/order_online.php");
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            httpClient.getConnectionManager().shutdown();

            // Returns 1 only for status 200; any other status, and any exception caught below,
            // gives 0.
            return httpResponse.getStatusLine().getStatusCode() == 200 ? 1 : 0;


        } catch (Exception e) {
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
        // doInBackground returns only 0 or 1, so exactly one of these two toasts appears per run.
        if (integer > 0) {
            Toast.makeText(context, "You have Place Order  Successfully", Toast.LENGTH_SHORT).show();

        } else if (integer == 0) {
            Toast.makeText(context, "Order does not Place Properly", Toast.LENGTH_SHORT).show();

        }
    }
}
