/*
 * Shows a centred, multi-line description over the activity's content, with two chosen substrings
 * drawn in a larger, bold orange. The constructor scales the requested width and top offset, reads
 * the screen size and adds an invisible, empty TextView to the activity. refreshSpannableString
 * sets the styled text and positions it, and show and hide only toggle visibility. The text should
 * therefore be refreshed before the first show.
 */
package com.telnelin.parental;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GUParentalLockNativeDescriptionView 
{
	private TextView descriptionTextView;
	private Activity activity;
	
	private double scaleFactorX;
	private double scaleFactorY;
	
	private int top;
	private int screenWidth;		// screen width
	private int screenHeight;		// screen height
	private int textWidth;			// text width
	
	public GUParentalLockNativeDescriptionView( Activity activity, int width, int top, double scaleFactorX, double scaleFactorY )
	{	
		this.scaleFactorX = scaleFactorX;
		this.scaleFactorY = scaleFactorY;
		
		this.activity = activity;
		// Width and top are multiplied by the caller's scale factors before use; for example,
		// width 400 at scaleFactorX 1.5 gives a textWidth of 600 pixels.
		textWidth = (int)(width*this.scaleFactorX);
		this.top = (int)(top*this.scaleFactorY);
		
		DisplayMetrics metrics = new DisplayMetrics(); 
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		LinearLayout.LayoutParams info_params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
		
		// Set up the text
		descriptionTextView = new TextView( this.activity );
		
		descriptionTextView.setSingleLine(false);
		descriptionTextView.setGravity( Gravity.CENTER );
		descriptionTextView.setVisibility( View.INVISIBLE );
		
		activity.addContentView( descriptionTextView, info_params );
	}
	
	public void refreshSpannableString( String updatedString, String firstString, String secondString )
	{
		// Set up the SpannableString, highlighting the two given substrings.
		//
		SpannableString spannableString = new SpannableString( updatedString );

		// Each substring is located by its first occurrence only. The base colour and size spans
		// cover the whole string, and the highlight spans laid over these two ranges take over
		// there.
		int firstStartIndex = updatedString.indexOf( firstString );
		int firstLength = firstString.length();
		
		int secondStartIndex = updatedString.indexOf( secondString );
		int secondLength = secondString.length();
		
		int colour = Color.rgb( 82, 24, 8 );
		int orangeColour = Color.rgb( 255, 73, 33 );
		// Font sizes follow the horizontal scale and are in pixels; at scaleFactorX 1.5, normal
		// text is 36 px and highlighted text 45 px.
		int normalTextSize = (int)(24*scaleFactorX);
		int orangeTextSize = (int)(30*scaleFactorX);
		
		// Set the text colour and size
		//
		spannableString.setSpan( new ForegroundColorSpan(colour), 0, updatedString.length(), 0 );
		spannableString.setSpan( new AbsoluteSizeSpan( normalTextSize ), 0, updatedString.length(), 0 );
		
		spannableString.setSpan( new ForegroundColorSpan(orangeColour), firstStartIndex, firstStartIndex + firstLength, 0 );
		spannableString.setSpan( new AbsoluteSizeSpan( orangeTextSize ), firstStartIndex, firstStartIndex + firstLength, 0 );
		spannableString.setSpan( new StyleSpan( Typeface.BOLD ), firstStartIndex, firstStartIndex + firstLength, 0 );
		
		spannableString.setSpan( new ForegroundColorSpan(orangeColour), secondStartIndex, secondStartIndex + secondLength, 0 );
		spannableString.setSpan( new AbsoluteSizeSpan( orangeTextSize ), secondStartIndex, secondStartIndex + secondLength, 0 );
		spannableString.setSpan( new StyleSpan( Typeface.BOLD ), secondStartIndex, secondStartIndex + secondLength, 0 );

		descriptionTextView.setText( spannableString );

		// x is the left margin that centres the text block. With screenWidth 1080 and textWidth
		// 600, x is 240, the view is 840 wide, and a left padding of 240 leaves 600 pixels for the
		// text itself.
		int x = (screenWidth/2) - (textWidth/2);
		
		descriptionTextView.setWidth( textWidth + x );
		descriptionTextView.measure( View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED );
		
		descriptionTextView.setPadding( x, top, 0, 0 );
	}
	
	public void show()
	{
		descriptionTextView.setVisibility( View.VISIBLE );
	}
	
	public void hide()
	{
		descriptionTextView.setVisibility( View.INVISIBLE );
	}
}
