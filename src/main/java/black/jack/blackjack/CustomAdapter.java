/*
 * Backs a spinner-style list whose rows pair an image resource with a label. getCount takes the
 * row count from images, and getView inflates spinner_custom_layout and fills its icon and text
 * for position i.
 */
package black.jack.blackjack;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomAdapter extends BaseAdapter {
    Context context;
    int images[];
    String shapes[];
    LayoutInflater inflater;

    public CustomAdapter(Context applicationContext, int[] images, String[] shapes) {
        this.context = applicationContext;
        this.images = images;
        this.shapes = shapes;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        // images alone sets the size, so shapes needs at least as many entries, or getView throws
        // ArrayIndexOutOfBoundsException for the extra rows.
        return images.length;
    }

    @Override
    public Object getItem(int i) {
        // Every row reports a null item and id 0, so callers must map a selected position back to
        // the arrays themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.spinner_custom_layout, null);
        ImageView icon = (ImageView) view.findViewById(R.id.imageView);
        TextView names = (TextView) view.findViewById(R.id.textView);
        icon.setImageResource(images[i]);
        names.setText(shapes[i]);
        return view;
    }
}
