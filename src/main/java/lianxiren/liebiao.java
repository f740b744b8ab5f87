package lianxiren;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.forsafety.DeleteDialogBuilder;

import java.util.ArrayList;

/**
 * Contact list, by the stored identity: the guardian sees the children (name and number), the
 * child the guardians' numbers. A tap asks whether to remove that contact.
 */
public class liebiao extends ListActivity {
	private final String prefsName = "survey";
	SharedPreferences prefs;
	boolean guardian;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		guardian = prefs.getString("shenfen", "").equals("fumu");
		showContacts();
	}

	final String numberKey() {
		return guardian ? "haizinumber" : "fumunumber";
	}

	// Slots are contiguous, so entry i shows slot i + 1.
	final void showContacts() {
		ArrayList<String> entries = new ArrayList<String>();
		for (int i = 1; i <= 4; i++) {
			String number = prefs.getString(numberKey() + i, "");
			if (!number.equals("")) {
				entries.add(guardian ? prefs.getString("haiziname" + i, "") + "  " + number : number);
			}
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		String number = prefs.getString(numberKey() + (position + 1), "");
		new DeleteDialogBuilder(this).setTitle("确认").setMessage("确认删除联系人" + number + "吗?")
				.setPositiveButton("", new RemoveContactListener(this, number))
				.setNegativeButton("", new KeepContactListener()).build().show();
	}
}
