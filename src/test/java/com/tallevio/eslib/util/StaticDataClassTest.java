/*
 * Tests three helpers of StaticDataClass on plain views with no screen: the e-mail check, the
 * scale factor that fits a design size into a window, and the scaling of a view tree by that
 * factor.
 */
package com.tallevio.eslib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StaticDataClassTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void validateTakesOnlyWellFormedAddresses() {
		// Each bad address lacks one part: it is empty, has no @, has nothing after or before the
		// @, has no dot in the domain, holds a space, or doubles the @. The address is passed as
		// the assertion message, so a failure names it.
		assertTrue(StaticDataClass.validate("amina@mail.example"));
		assertTrue(StaticDataClass.validate("a.b-c+d@sub.mail.org"));
		for (String bad : new String[] { "", "amina", "amina@", "@mail.example", "amina@mail", "ami na@mail.example",
				"amina@@mail.example" })
			assertFalse(bad, StaticDataClass.validate(bad));
	}

	@Test
	public void theScaleFactorFitsTheDesignIntoTheWindowByItsTighterSide() {
		View contents = new View(context);
		// The design size comes from the layout params and the window size from layout().
		contents.setLayoutParams(new ViewGroup.LayoutParams(640, 960));
		View window = new View(context);
		window.layout(0, 0, 320, 800);
		StaticDataClass.setScaleFactor(contents, window);
		// A 640 by 960 design in a 320 by 800 window gives min(320/640, 800/960) = min(0.5, 0.83)
		// = 0.5.
		assertEquals(0.5f, StaticDataClass.scaleFactor, 0.0001f);
		window.layout(0, 0, 1280, 480);
		StaticDataClass.setScaleFactor(contents, window);
		// A 1280 by 480 window gives min(2, 0.5) = 0.5, so the tighter side wins whichever it is.
		assertEquals(0.5f, StaticDataClass.scaleFactor, 0.0001f);
	}

	@Test
	public void scalingAViewTreeScalesSizesMarginsPaddingsAndTextsButKeepsParentAndContentSizes() {
		LinearLayout row = new LinearLayout(context);
		ViewGroup.MarginLayoutParams rowParams = new ViewGroup.MarginLayoutParams(555, 94);
		rowParams.setMargins(0, 100, 0, 30);
		row.setLayoutParams(rowParams);
		row.setPadding(10, 20, 30, 40);
		TextView text = new TextView(context);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
		row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// With factor 0.5: 555 becomes 278 (277.5 rounded up), 94 becomes 47, margins 100 and 30
		// become 50 and 15, paddings 10 and 40 become 5 and 20, and the 30 px text becomes 15 px.
		StaticDataClass.scaleViewAndChildren(row, 0.5f);

		assertEquals(278, row.getLayoutParams().width);
		assertEquals(47, row.getLayoutParams().height);
		assertEquals(50, ((ViewGroup.MarginLayoutParams) row.getLayoutParams()).topMargin);
		assertEquals(15, ((ViewGroup.MarginLayoutParams) row.getLayoutParams()).bottomMargin);
		assertEquals(5, row.getPaddingLeft());
		assertEquals(20, row.getPaddingBottom());
		assertEquals(15f, text.getTextSize(), 0.0001f);
		// MATCH_PARENT and WRAP_CONTENT are negative markers, not sizes, so halving them would
		// turn them into other values; they must stay as they are.
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, text.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, text.getLayoutParams().height);
	}
}
