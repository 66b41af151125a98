/*
 * Holds one database row as plain fields with accessors, and implements Parcelable so a row can
 * travel as an Intent extra. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: id, onvan, matn, nevisande, tasvir, fav, khande, ezafi. Changing the
 * order or type on one side without the other shifts every later field.
 */
package com.cynovia.database;

import android.os.Parcel;
import android.os.Parcelable;

public class Daro implements Parcelable {
	
	private int id;
	private String onvan;
	private String matn;
	private String nevisande;
	private String tasvir;
	/**
	 * The database queries and ShowDaro treat fav and khande as 0/1 flags.
	 */
	private int fav;
	private int khande;
	private String ezafi;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getOnvan() {
		return onvan;
	}
	public void setOnvan(String onvan) {
		this.onvan = onvan;
	}
	public String getMatn() {
		return matn;
	}
	public void setMatn(String matn) {
		this.matn = matn;
	}
	public String getNevisande() {
		return nevisande;
	}
	public void setNevisande(String nevisande) {
		this.nevisande = nevisande;
	}
	public String getTasvir() {
		return tasvir;
	}
	public void setTasvir(String tasvir) {
		this.tasvir = tasvir;
	}
	public int getFav() {
		return fav;
	}
	public void setFav(int fav) {
		this.fav = fav;
	}
	public int getKhande() {
		return khande;
	}
	public void setKhande(int khande) {
		this.khande = khande;
	}
	public String getEzafi() {
		return ezafi;
	}
	public void setEzafi(String ezafi) {
		this.ezafi = ezafi;
	}
	
	public Daro(){}
	
	/*==============================PARCEL==============================*/
	
	public Daro(Parcel in)
	{
		id = in.readInt();
		onvan = in.readString();
		matn = in.readString();
		nevisande = in.readString();
		tasvir = in.readString();
		fav = in.readInt();
		khande = in.readInt();
		ezafi = in.readString();
	}
	@Override
	public int describeContents() {
		// The object holds no file descriptors, so no content flags are reported.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(onvan);
		dest.writeString(matn);
		dest.writeString(nevisande);
		dest.writeString(tasvir);
		dest.writeInt(fav);
		dest.writeInt(khande);
		dest.writeString(ezafi);
		
	}
	
	/**
	 * Android looks up this static field by the name CREATOR to rebuild Daro objects from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<Daro> CREATOR = new Parcelable.Creator<Daro>() {
        @Override
        public Daro createFromParcel(Parcel in) {
          return new Daro(in);
        }

        @Override
        public Daro[] newArray(int size) {
          // Used for parcelled arrays; the elements start as null and are filled by
          // createFromParcel.
          return new Daro[size];
        }
	};
	
}
