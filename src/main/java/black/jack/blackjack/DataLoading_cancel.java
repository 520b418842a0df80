/*
 * Sends an order cancellation in the background. The order number, user id and total are posted as
 * a form, and the reply status is reduced to 1 for 200 and 0 otherwise. A toast reports the result
 * after the progress object created in onPreExecute is dismissed.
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

public class DataLoading_cancel extends AsyncTask<Integer, Void, Integer> {
    Context context;
    ProgressBarClass progressBarClass;
    /**
     * All three values are posted as given; nothing here checks that the order number or total is
     * non-empty.
     */
    String order_no,  userid, total;

    public DataLoading_cancel(Context context, String order_no, String userid, String total) {

        this.context = context;
        this.order_no = order_no;
        this.userid = userid;
        this.total = total;
    }

    @Override
    protected Integer doInBackground(Integer... integers) {

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("order_no", order_no));
        nameValuePairs.add(new BasicNameValuePair("userid", userid));
        nameValuePairs.add(new BasicNameValuePair("total", total));

        try {

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://shop.example/blackjack/kak/cancel_pro.php");
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            httpClient.getConnectionManager().shutdown();

            // The response body is ignored, so a 200 reply counts as success even if the body
            // reports that the server refused the cancellation.
            return httpResponse.getStatusLine().getStatusCode() == 200 ? 1 : 0;


        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    @Override
    protected void onPreExecute() {
        progressBarClass = new ProgressBarClass(context);

    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // Relies on onPreExecute having run first, which AsyncTask guarantees when the task is
        // started with execute().
        progressBarClass.dismiss();
        if (integer > 0) {
            Toast.makeText(context, "Apply for Return Successfully", Toast.LENGTH_SHORT).show();

        } else if (integer == 0) {
            Toast.makeText(context, "Return does not Place Properly", Toast.LENGTH_SHORT).show();

        }
    }
}
