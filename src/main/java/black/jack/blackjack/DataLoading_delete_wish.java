/*
 * Removes one entry in the background by posting its id as the only form field to the
 * delete_wish.php endpoint. doInBackground returns 1 for an HTTP 200 and 0 for any other status or
 * exception. onPostExecute dismisses the progress object made in onPreExecute and then shows a
 * toast for that value.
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

public class DataLoading_delete_wish extends AsyncTask<Integer, Void, Integer> {
    Context context;
    ProgressBarClass progressBarClass;
    String id;

    public DataLoading_delete_wish(Context context, String id) {

        this.context = context;
        this.id = id;
    }

    @Override
    protected Integer doInBackground(Integer... integers) {

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // The id is the only value sent and is posted as given, so an empty id still produces a
        // request.
        nameValuePairs.add(new BasicNameValuePair("id", id));

        try {

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://shop.example/blackjack/kak/delete_wish.php");
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            httpClient.getConnectionManager().shutdown();

            // Only the status code decides the outcome; the body is not read, so a 200 reply
            // always counts as a deletion here.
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
        // Depends on onPreExecute having assigned progressBarClass, which happens when the task is
        // started with execute().
        progressBarClass.dismiss();
        if (integer > 0) {
            Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show();

        } else if (integer == 0) {
            Toast.makeText(context, "Cart does not Place Properly", Toast.LENGTH_SHORT).show();

        }
    }
}
