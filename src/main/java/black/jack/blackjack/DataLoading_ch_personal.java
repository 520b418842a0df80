/*
 * Updates a user's first name, last name, email and mobile in the background. The values are
 * posted as a form together with the user id, the HTTP status is reduced to 1 for 200 and 0
 * otherwise, and a toast reports the result. onPreExecute is empty, so no progress indicator
 * appears during the request.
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

public class DataLoading_ch_personal extends AsyncTask<Integer, Void, Integer> {
    Context context;
    ProgressBarClass progressBarClass;
    String  f_name,l_name,email,mobile,userid;

    /**
     * Argument order is first name, last name, email, mobile, then user id; all are strings, so a
     * swapped pair still compiles and is sent under the wrong keys.
     */
    public DataLoading_ch_personal(Context context, String f_name, String l_name, String email, String mobile, String userid) {
        this.context = context;
        this.f_name = f_name;
        this.l_name = l_name;
        this.email = email;
        this.mobile =mobile;
        this.userid = userid;
    }

    @Override
    protected Integer doInBackground(Integer... integers) {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("f_name", f_name));
        nameValuePairs.add(new BasicNameValuePair("l_name", l_name));
        nameValuePairs.add(new BasicNameValuePair("email", email));
        nameValuePairs.add(new BasicNameValuePair("mobile", mobile));
        nameValuePairs.add(new BasicNameValuePair("userid", userid));
        try {

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://shop.example/blackjack/kak/change_personal.php");
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            httpClient.getConnectionManager().shutdown();

            // Exactly 200 means success, and the response body is not read.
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
            Toast.makeText(context, "Data Changed Successfully", Toast.LENGTH_SHORT).show();

        } else if (integer == 0) {
            // Covers both a non-200 reply and any exception, since both return 0.
            Toast.makeText(context, "No Change in Data", Toast.LENGTH_SHORT).show();

        }
    }
}
