package com.torrelia.care.viewer.utils;

import android.animation.TimeInterpolator;

/**
 * Rises from 0 to 1 along a sine curve over the first third, then falls back
 * to 0 along a squared sine curve.
 */
public class WaveInterpolator implements TimeInterpolator {
	/**
	 * With multiple 6: part1 = 2, part2 = 4, offset2 = 2.
	 */
	private float multiple = 6.0F;
	private float part1 = multiple * 0.33333334F;
	private float part2 = 0.6666666F * multiple;

	private float offset1 = 0;
	private float offset2 = (1 - 0.6666666F) * multiple;

	@Override
	public float getInterpolation(float input) {
		// Input 0 to 1/3 maps value to 0 to 2 on a rising half sine: 0 gives 0, 1 gives 0.5, 2
		// gives 1. Up to input 1 the curve falls back: value 2 gives sin(-3π/2) squared terms = 1,
		// value 6 gives 0. 3.1416 only approximates π, so the ends are approximate.
		float value = input * multiple;
		if (value >= offset1 && value < offset2) {
			return (float) (0.5 + 0.5
					* Math.sin(3.1416F / part1 * (value - part1 / 2F - offset1)));
		} else if (value >= offset2 && value < multiple) {
			return (float) Math
					.pow((0.5 + 0.5 * Math.sin(3.1416F / part2
							* (value - 2.6666667F * multiple / 2F - offset1))), 2.0);
		} 
		// Input below 0 or at 1 and above yields 0.
		return 0.0F;
	}

}
