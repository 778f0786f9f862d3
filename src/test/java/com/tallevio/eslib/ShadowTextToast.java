package com.tallevio.eslib;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Gives a text toast the view that the framework gives it for targets up to 29 (a LinearLayout
 * with the TextView first), which the screens cast; Robolectric's own toast has none.
 */
@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		// Goes through Robolectric's shadow, so the toast is still recorded for
		// getTextOfLatestToast.
		Toast toast = ShadowToast.makeText(context, text, duration);
		// Without this view, getView() gives null and the screens' cast fails.
		toast.setView(ToastPresenter.getTextToastView(context, text));
		return toast;
	}
}
