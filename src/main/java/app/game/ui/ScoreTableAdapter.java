/*
 * Feeds a list view with the rows of the score table from a column-major JSON array, where column
 * i of each row goes to the i-th of five text views. The row count is fixed when the adapter is
 * built. Row views are recycled through a RowViewHolder stored as the view's tag.
 */
package app.game.ui;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.utils.AppFonts;

import org.json.JSONArray;

/**
 * ScoreTableAdapter -- BaseAdapter that builds the score table from a JSON 2D array.
 *
 * Data structure:
 *   JSONArray data
 *     - Each index = column (one TextView of the row).
 *     - Inside each JSONArray: the value of that column for each row.
 *     - Example: data.getJSONArray(2).get(1) = column 2, row 1.
 */
public final class ScoreTableAdapter extends BaseAdapter implements android.view.View.OnTouchListener {

	public final LayoutInflater inflater;
	public final AppFonts fonts;
	public final JSONArray data;
	public final int screenHeight;
	public int rowCount = 0;

	@Override
	public Object getItem(int index) { return null; }

	@Override
	public long getItemId(int index) { return 0; }

	public ScoreTableAdapter(Context context, JSONArray array) {
		this.inflater = (LayoutInflater) ((Activity)context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.fonts = new AppFonts(((Activity)context).getAssets());
		this.data = array;
		// Screen height in pixels, used to scale the text size of every row.
		this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		try {
			// Row count is the length of the last non-empty column
			for (int i = 0; i < data.length(); i++)
				if (data.getJSONArray(i).length() > 0)
					rowCount = data.getJSONArray(i).length();
		} catch(Exception ignored) {}
	}

	@Override
	public int getCount() {
		return rowCount;
	}

	@Override
	public View getView(int rowIndex, View convertView, ViewGroup parent) {
		final JSONArray array = data;
		// A fresh holder is made on each call but is kept only when a new row is inflated;
		// recycled rows take the holder from their tag.
		RowViewHolder holder = new RowViewHolder();

		if (convertView == null) {
			convertView = inflater.inflate(2131558441, null);
			// Text size scales with screen height using integer division: 720 px gives 25 px, and
			// 1080 px gives 37 px because 37.5 is truncated.
			int fontSize = (25 * screenHeight) / 720;
			holder.views[0] = (TextView) convertView.findViewById(2131361898);
			holder.views[1] = (TextView) convertView.findViewById(2131361901);
			holder.views[2] = (TextView) convertView.findViewById(2131361897);
			holder.views[3] = (TextView) convertView.findViewById(2131361900);
			holder.views[4] = (TextView) convertView.findViewById(2131361899);
			holder.views[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			holder.views[1].setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			holder.views[2].setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			holder.views[3].setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			holder.views[4].setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			holder.views[0].setTypeface(fonts.PSRegular);
			holder.views[1].setTypeface(fonts.PSRegular);
			holder.views[2].setTypeface(fonts.PSRegular);
			holder.views[3].setTypeface(fonts.PSRegular);
			holder.views[4].setTypeface(fonts.PSRegular);
			convertView.setTag(holder);
		} else
			holder = (RowViewHolder) convertView.getTag();

		try {
			// Columns fill views[0] onward in order; the first column that throws ends the loop,
			// and the later views keep their previous text.
			for (int columnIndex = 0; columnIndex < array.length(); columnIndex++) {
				holder.views[columnIndex].setText(array.getJSONArray(columnIndex).get(rowIndex).toString() + "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves every touch event unconsumed.
		return false;
	}
}
