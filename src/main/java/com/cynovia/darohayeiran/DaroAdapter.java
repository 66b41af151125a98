/*
 * Builds one list row per Daro for the list screens. Each row shows the item's title and writer.
 * It switches the favourite and read icons to their "no" drawables when those flags are 0, and
 * loads the item's own picture by drawable name.
 */
package com.cynovia.darohayeiran;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.database.Daro;

import java.util.List;

@SuppressLint({ "ViewHolder", "InflateParams" })
public class DaroAdapter extends ArrayAdapter<Daro>{
	Context c;
	List<Daro> Daroha;
	
	
	public DaroAdapter(Context context, List<Daro> daroha) {
		// getView below inflates its own row layout and fills it, rather than relying on the
		// default row handling of ArrayAdapter.
		super(context, android.R.id.content, daroha);
		c = context;
		Daroha = daroha;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call and convertView is ignored, so each row starts
		// from the layout's default icons. That is why only the zero cases below need to set an
		// image.
		View view = inflater.inflate(R.layout.item, null);
		
		Daro daro =Daroha.get(position);
		TextView tvDaro = (TextView)view.findViewById(R.id.itm_namDastan);
		tvDaro.setText(daro.getOnvan());
		
		TextView tvNevis = (TextView)view.findViewById(R.id.itm_nevisande);
		tvNevis.setText(daro.getNevisande());
		
		// A value of 0 swaps in the itm_nofav drawable. Any other value keeps whatever the layout
		// shows.
		if(daro.getFav()==0)
		{
			ImageView img = (ImageView) view.findViewById(R.id.itm_isfav);
			int imageResource = c.getResources().getIdentifier("itm_nofav", "drawable", c.getPackageName());
			img.setImageResource(imageResource);
		}
		if(daro.getKhande()==0)
		{
			ImageView img = (ImageView) view.findViewById(R.id.itm_issee);
			int imageResource = c.getResources().getIdentifier("itm_nosee", "drawable", c.getPackageName());
			img.setImageResource(imageResource);
		}
		ImageView img = (ImageView) view.findViewById(R.id.itm_img);
		// The image field is a drawable name resolved at run time. For example, a value "x"
		// resolves to R.drawable.x in this package, and getIdentifier returns 0 when no drawable
		// of that name exists.
		int imageResource = c.getResources().getIdentifier(daro.getTasvir(), "drawable", c.getPackageName());
		img.setImageResource(imageResource);
		return view;
	}
}
