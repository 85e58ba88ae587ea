// Stand-in for appcompat AlertController.AlertParams (tidied name): view = mView, the dialog's
// custom content.
package ui;

import android.view.View;

public class AlertBuilder {
    public View view;
}
