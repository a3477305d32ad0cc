/*
 * Shows one centered white label that fills a linear layout, uses the theme typeface when there is
 * one, and displays an integer temperature followed by a degree sign.
 */
package com.aldenor.lockScreen.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.lockScreen.core.config.AppTheme;

public class TemperatureView extends LinearLayout
{
	// Degree sign appended to the temperature value
	private final String degreeSign = "\u00B0";
	private TextView label;

	public TemperatureView(Context context)
	{
		super(context);
		label = new TextView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		label.setLayoutParams(params);
		addView(label);

		// AppTheme must be resolvable from DependencyManager before this view is built; a null
		// typeface keeps the TextView default.
		AppTheme theme = DependencyManager.resolve(AppTheme.class);
		Typeface typeface = theme.getFonts().getTypeface();
		if (typeface != null)
		{
			label.setTypeface(typeface);
		}

		// Shows a bare 0 without the degree sign until setTemperature is first called.
		label.setText("0");
		label.setGravity(Gravity.CENTER);
		label.setTextColor(Color.WHITE);
	}

	public void setTemperature(int degrees)
	{
		// For example, -3 is shown as -3°.
		label.setText(degrees + degreeSign);
	}

	public void setSize(float sp)
	{
		// The size is in scale-independent pixels, so it follows the user's font scale setting.
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
	}
}
