/*
 * Saves one address in the background. The constructor takes address lines, city, pincode, state,
 * country, user id, an address type and a name; doInBackground posts them as nine form fields;
 * onPostExecute shows a toast saying whether the server answered 200. No progress indicator is
 * shown, since onPreExecute is empty.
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

public class DataLoading_ch_address extends AsyncTask<Integer, Void, Integer> {
    Context context;
    ProgressBarClass progressBarClass;
    /**
     * Every address value is posted under a home_ key whatever add_type holds; add_type and name
     * travel as separate fields.
     */
    String  home_add1,home_add2,home_city,home_pincode,home_state,home_country,userid,add_type,name;

    /**
     * City comes before pincode here, the reverse of the order in Cust1's constructor, so callers
     * copying values from a Cust1 must reorder them.
     */
    public DataLoading_ch_address(Context context, String home_add1, String home_add2, String home_city,
                                  String home_pincode, String home_state, String home_country, String userid,
                                  String add_type, String name) {
        this.context = context;
        this.home_add1 = home_add1;
        this.home_add2 = home_add2;
        this.home_city = home_city;
        this.home_pincode =home_pincode;
        this.home_state =home_state;
        this.home_country = home_country;
        this.userid = userid;
        this.add_type = add_type;
        this.name = name;
    }

    @Override
    protected Integer doInBackground(Integer... integers) {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // The form keys are fixed strings, so renaming a Java field does not change what is sent.
        nameValuePairs.add(new BasicNameValuePair("home_add1", home_add1));
        nameValuePairs.add(new BasicNameValuePair("home_add2", home_add2));
        nameValuePairs.add(new BasicNameValuePair("home_city", home_city));
        nameValuePairs.add(new BasicNameValuePair("home_pincode", home_pincode));
        nameValuePairs.add(new BasicNameValuePair("home_state", home_state));
        nameValuePairs.add(new BasicNameValuePair("home_country",home_country));
        nameValuePairs.add(new BasicNameValuePair("userid", userid));
        nameValuePairs.add(new BasicNameValuePair("add_type", add_type));
        nameValuePairs.add(new BasicNameValuePair("name", name));
        try {

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://shop.example/blackjack/kak/change_address.php");
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            httpClient.getConnectionManager().shutdown();

            // Status 200 gives 1; anything else gives 0, and so does any exception thrown while
            // building or sending the request.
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
            // Shown for both a non-200 reply and a failed request, since both arrive as 0.
            Toast.makeText(context, "No Change in Data", Toast.LENGTH_SHORT).show();

        }
    }
}
