/*
 * A Dialog whose content is the progress_bar layout, set as soon as it is constructed.
 */
package black.jack.blackjack;

import android.app.Dialog;
import android.content.Context;

public class ProgressBarClass extends Dialog {

    public ProgressBarClass(Context context){
        super(context);
        setContentView(R.layout.progress_bar);
    }
}
