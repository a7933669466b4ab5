// Stand-in for the support library's AlertDialog: its Builder builds a framework android.app.AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog {
    /**
     * Unlike the library's AlertDialog, which is a Dialog, this class is never instantiated.
     */
    private AlertDialog() {}

    public static class Builder {
        private final android.app.AlertDialog.Builder b;

        public Builder(Context context) { b = new android.app.AlertDialog.Builder(context); }

        public Builder setTitle(CharSequence title) { b.setTitle(title); return this; }

        public Builder setView(View view) { b.setView(view); return this; }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener l) { b.setPositiveButton(text, l); return this; }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener l) { b.setNegativeButton(text, l); return this; }

        public android.app.AlertDialog create() { return b.create(); }
    }
}
