/*
 * Backs a ListView of Vocabulary rows with three text columns: getWord goes into the keyword view,
 * getMeaning into the past-form view and getExample into the participle view. filter narrows the
 * caller's own list in place by a case-insensitive word match, rebuilding it from the copy taken
 * at construction. getView keeps each row's views in a tagged holder so recycled rows skip the
 * lookups.
 */
package com.tortator.ieltspreparation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.model.Vocabulary;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IrregularVerbAdapter extends BaseAdapter {

	private ArrayList<Vocabulary> items;
	/**
	 * The caller's list object, cleared and refilled by filter.
	 */
	private List<Vocabulary> visibleList;
	/**
	 * Copy made at construction; filter always searches this, so it decides which rows any search
	 * can return.
	 */
	ArrayList<Vocabulary> allItems;
	private Context context;
	private LayoutInflater inflater;

	public IrregularVerbAdapter(Context context, List<Vocabulary> visibleList) {
		this.visibleList = visibleList;
		allItems = new ArrayList<Vocabulary>();
		allItems.addAll(visibleList);
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void filter(String keyword) {
		// The keyword and each word are lowercased in the default locale: "Be" becomes "be" and
		// matches "become". An empty keyword restores every row, and a null keyword throws here.
		keyword = keyword.toLowerCase(Locale.getDefault());
		visibleList.clear();
		if (keyword.length() == 0) {
			visibleList.addAll(allItems);
		} else {
			for (Vocabulary item : allItems) {
				if (keyword.length() != 0
						&& item.getWord().toLowerCase(Locale.getDefault()).contains(keyword)) {
					visibleList.add(item);
				}
			}
		}
		notifyDataSetChanged();
	}

	static class VerbHolder {
		TextView keyWords;
		TextView pastForm;
		TextView participleForm;
	}

	@Override
	public int getCount() {
		return visibleList.size();
	}

	@Override
	public Object getItem(int position) {
		return visibleList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so after filtering an id refers to a different row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final VerbHolder holder;

		if (convertView == null) {
			// The lookups below run once per inflated view; recycled views take the else branch
			// and read the holder back from the tag.
			convertView = inflater.inflate(R.layout.item_list_irregular_verbs, null);
			holder = new VerbHolder();

			holder.keyWords = (TextView) convertView.findViewById(R.id.tvKeyWords);
			holder.pastForm = (TextView) convertView.findViewById(R.id.tvPast);

			holder.participleForm = (TextView) convertView.findViewById(R.id.tvParticiple);
			convertView.setTag(holder);
		} else {
			holder = (VerbHolder) convertView.getTag();
		}

		Vocabulary item = visibleList.get(position);

		holder.keyWords.setText(item.getWord());
		// The past-form view shows getMeaning and the participle view shows getExample.
		holder.pastForm.setText(item.getMeaning());
		holder.participleForm.setText(item.getExample());

		return convertView;
	}
}
