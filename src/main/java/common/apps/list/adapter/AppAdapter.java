/*
 * Fills app_item rows from a list of AppItem values: getView sets each row's icon, title and
 * description, and a click listener that opens a store page for the package whose last part is the
 * item's id. ArrayAdapter holds the list and the count, and it passes back recycled rows for
 * reuse.
 */
package common.apps.list.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelteria.app.vibratebutton.R;

import java.util.ArrayList;

/**
 * Shows each AppItem as a row with its icon, title and description. A tap on a row opens the store
 * page of that app, whose package stands beside this one: com.pelteria.app.id.
 */
public class AppAdapter extends ArrayAdapter<AppItem> {

    public AppAdapter(Context context, ArrayList<AppItem> items) {
        // No layout resource is needed here, because getView inflates its own rows and never calls
        // the base version.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row skips inflation. Its three views and its listener are all set again
        // below, so nothing from its previous item is still shown.
        if (row == null)
            row = LayoutInflater.from(getContext()).inflate(R.layout.app_item, parent, false);
        final AppItem item = getItem(position);
        ((ImageView) row.findViewById(R.id.appIcon)).setImageResource(item.iconRes);
        ((TextView) row.findViewById(R.id.appTitle)).setText(item.title);
        ((TextView) row.findViewById(R.id.appDesc)).setText(item.description);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW
                        , Uri.parse("market://details?id=com.pelteria.app." + item.id)));
            }
        });
        return row;
    }
}
