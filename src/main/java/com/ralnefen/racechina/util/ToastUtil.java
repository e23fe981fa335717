/*
 * Shows short or long toasts through one shared Toast whose view is borrowed once from a
 * Toast.makeText result; each call sets the text and duration and then shows it. The public
 * methods skip null contexts and pass on the application context, so the static fields hold that
 * context rather than the caller's. Exceptions from building or showing the toast are logged, not
 * thrown.
 */
package com.ralnefen.racechina.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.orhanobut.logger.Logger;

public class ToastUtil {

	/**
	 * Created on first use and reused by every later call.
	 */
	private static Toast toast;
	private static View view;

	private ToastUtil(){
	}

	private static void getToast(Context context){
		if(toast == null){
			toast = new Toast(context);
		}
		if(view == null){
			// Toast.setText throws unless the toast's view came from makeText, so an empty
			// makeText toast supplies the view.
			view = Toast.makeText(context, "", Toast.LENGTH_SHORT).getView();
		}

		toast.setView(view);
	}

	public static void showShortToast(Context context, CharSequence text){
		if (null == context) return;
		showToast(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
	}

	public static void showShortToast(Context context, int resId){
		if (null == context) return;
		showToast(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
	}

	public static void showLongToast(Context context, CharSequence text){
		if (null == context) return;
		showToast(context.getApplicationContext(), text, Toast.LENGTH_LONG);
	}

	public static void showLongToast(Context context, int resId){
		if (null == context) return;
		showToast(context.getApplicationContext(), resId, Toast.LENGTH_LONG);
	}

	private static void showToast(Context context, CharSequence text, int duration){
		try {
			getToast(context);
			toast.setText(text);
			toast.setDuration(duration);
			toast.show();
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}
	}

	private static void showToast(Context context, int resId, int duration){
		// A zero resource id is skipped without showing anything.
		if(resId == 0){
			return;
		}
		try {
			getToast(context);
			toast.setText(resId);
			toast.setDuration(duration);
			toast.show();
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}
	}
}
