/*
 * List adapter for the right popup menu: each ActionItemRight becomes a row with its title and
 * icon, inflated from popup_adapter_right once and then reused through a view holder stored in the
 * row's tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.model.ActionItemRight;

import java.util.ArrayList;

import app.prefs.AppSettings;

public class RightPopupAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held as given, not copied; a null list makes getCount() throw.
     */
    public ArrayList<ActionItemRight> items;

    public RightPopupAdapter(Context context, ArrayList<ActionItemRight> items) {
        this.context = context;
        this.items = items;
        AppSettings.getInt(this.context, "dpi");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RightViewHolder viewHolder = null;
        // Inflating with a null root means the layout's own root layout parameters are ignored.
        if (convertView == null) {
            viewHolder = new RightViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.popup_adapter_right, null);
            LinearLayout mContentLayout = (LinearLayout) convertView.findViewById(R.id.popup_content);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.popup_adater_img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.popup_adater_text);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its RightViewHolder, so no lookups are repeated.
            viewHolder = (RightViewHolder) convertView.getTag();
        }

        ActionItemRight item = items.get(position);

        // Both fields are set on every bind, so a reused row never keeps the previous item's title
        // or icon.
        viewHolder.title.setText(item.mTitle);
        viewHolder.icon.setImageDrawable(item.mDrawable);
        return convertView;
    }
    public class RightViewHolder {
        public TextView title;
        public ImageView icon;
    }

}
