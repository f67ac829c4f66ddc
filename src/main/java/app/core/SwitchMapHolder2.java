/*
 * Builds, at class load, an int table with one slot per FormatType constant. Index 1 is set to 1,
 * index 0 is set to 2, and every other slot stays 0.
 */
package app.core;

import app.formats.FormatType;

public abstract class SwitchMapHolder2 {
	public static final int[] $SwitchMap$app$formats$FormatType;

	static {
		int[] ordinals = new int[FormatType.values().length];
		// Catching NoSuchFieldError lets class initialization finish if FormatType has no NATIVE
		// constant at run time, and that slot then stays 0.
		try {
			FormatType type = FormatType.NATIVE;
			ordinals[1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			FormatType type = FormatType.NATIVE;
			ordinals[0] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$formats$FormatType = ordinals;
	}
}
