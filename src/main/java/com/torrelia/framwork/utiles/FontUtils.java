package com.torrelia.framwork.utiles;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

/**
 * Text sizes and the length limits of the name fields. limitText and limitByteLength keep the
 * measured length of the text they were last given, which getCharCount and getByteLength report
 * (one field at a time, on the main thread).
 */
public class FontUtils {

	private static int charCount;

	private static int byteLength;

	/**
	 * Sets size (pixels, as the layout gave it) back without the system font scale, so a title or
	 * label keeps the size its layout was made for when the user enlarges the system font.
	 */
	public static void adjustTextSize(TextView textView, float size) {
		float fontScale = textView.getResources().getConfiguration().fontScale;
		if (fontScale > 1.0f) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size / fontScale);
		}
	}

	/**
	 * text cut to at most maxCount counted characters, where a character outside ASCII (a Chinese
	 * one, say) counts 2 and any other 1. getCharCount then gives the count of the whole text.
	 */
	public static String limitText(String text, int maxCount) {
		int count = 0;
		int end = -1;
		for (int i = 0; i < text.length(); i++) {
			count += text.charAt(i) > 0x7F ? 2 : 1;
			if (count > maxCount && end < 0) {
				end = i;
			}
		}
		charCount = count;
		return end < 0 ? text : text.substring(0, end);
	}

	public static int getCharCount() {
		return charCount;
	}

	/**
	 * text cut to at most maxBytes bytes of UTF-8, never inside a character. getByteLength then
	 * gives the byte length of the whole text.
	 */
	public static String limitByteLength(String text, int maxBytes) {
		int bytes = 0;
		int end = -1;
		for (int i = 0; i < text.length(); ) {
			int codePoint = text.codePointAt(i);
			int next = i + Character.charCount(codePoint);
			bytes += text.substring(i, next).getBytes(StandardCharsets.UTF_8).length;
			if (bytes > maxBytes && end < 0) {
				end = i;
			}
			i = next;
		}
		byteLength = bytes;
		return end < 0 ? text : text.substring(0, end);
	}

	public static int getByteLength() {
		return byteLength;
	}

	/**
	 * Shows clearButton while editText holds text; a click on it empties the field.
	 */
	public static void bindClearButton(final EditText editText, final View clearButton) {
		clearButton.setOnClickListener(v -> editText.setText(""));
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
}
