/*
 * Looks up a key in the "i18n" bundle, falling back to the key itself.
 */
package org.pelbelio.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class I_ {

	public static String get(String key) {
		try {
			return ResourceBundle.getBundle("i18n").getString(key);
		} catch(MissingResourceException e) {
			return key;
		}
	}
}
