/*
 * Stand-in for dmax.dialog.SpotsDialog of com.github.d-max:spots-dialog 1.1, whose SpotsDialog.Builder the app
 * calls (1.1 is not served; 0.7 has no Builder). Only the Builder members the app calls; build() gives an
 * AlertDialog that shows an indeterminate progress bar.
 */
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class SpotsDialog {

    public static class Builder {
        private Context context;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog build() {
            // Shows a plain ProgressBar spinner; the library's dialog animates a row of spots
            // instead.
            ProgressBar progress = new ProgressBar(context);
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            progress.setPadding(padding, padding, padding, padding);
            return new AlertDialog.Builder(context)
                    .setMessage("Loading...")
                    .setView(progress)
                    .setCancelable(cancelable)
                    .create();
        }
    }
}
