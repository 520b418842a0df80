/*
 * Posts a new password and the user's id to the server in the background and shows a toast for the
 * outcome; Change_pass starts it from its send button. doInBackground turns an HTTP 200 into 1 and
 * any other status or exception into 0, and onPostExecute picks the message from that value.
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

public class DataLoading_ch_pass extends AsyncTask<Integer, Void, Integer> {
    Context context;
    ProgressBarClass progressBarClass;
    String  password,userid;

    public DataLoading_ch_pass(Context context, String password, String userid) {
        this.context = context;
        this.password = password;
        this.userid = userid;
    }

    @Override
    protected Integer doInBackground(Integer... integers) {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // The password goes into the form exactly as typed, with no trimming or length check here.
        nameValuePairs.add(new BasicNameValuePair("password", password));
        nameValuePairs.add(new BasicNameValuePair("userid", userid));
        try {

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://shop.example/blackjack/kak/change_pass.php");
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            httpClient.getConnectionManager().shutdown();

            // Only the status code is checked, so a 200 reply whose body reports failure still
            // shows the success toast.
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
        if (integer > 0) {
            Toast.makeText(context, "Password Changed Successfully", Toast.LENGTH_SHORT).show();

        } else if (integer == 0) {
            // Also shown when the request could not be sent at all, because exceptions return 0
            // too.
            Toast.makeText(context, "No Change in Password", Toast.LENGTH_SHORT).show();

        }
    }
}
