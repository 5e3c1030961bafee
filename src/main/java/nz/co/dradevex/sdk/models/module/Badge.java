/*
 * Gson fills the color string and label of a badge; getColor parses the color into an Android int
 * on each call.
 */
package nz.co.dradevex.sdk.models.module;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

/**
 * {"color": "#000000", "text": "Upcoming"}
 */
public class Badge implements java.io.Serializable {

	@SerializedName("color")
	private String mColor;
	@SerializedName("text")
	private String mText;

	public int getColor() {
		return Color.parseColor(mColor);
	}

	public String getText() {
		return mText;
	}
}
